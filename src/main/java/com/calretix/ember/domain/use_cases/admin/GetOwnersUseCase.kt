/*
 * Fetches the owners of one home by passing its ID straight to the repository and returning that
 * list unchanged.
 */
package com.calretix.ember.domain.use_cases.admin

import com.calretix.ember.data.models.admin.Owners
import com.calretix.ember.data.repositories.ember.EmberRepository

import javax.inject.Inject

class GetOwnersUseCase @Inject constructor(private val repository: EmberRepository) {

    suspend operator fun invoke(homeID: Int): List<Owners> {
        return repository.getHomeOwners(homeID)
    }
}
