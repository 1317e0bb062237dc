/*
 * Exposes repository.getAllHomes as a callable use case and returns its result unchanged.
 */
package com.calretix.ember.domain.use_cases.home

import com.calretix.ember.data.repositories.ember.EmberRepository
import javax.inject.Inject

class RefreshHomesUseCase @Inject constructor(
    private val repository: EmberRepository
) {
    suspend operator fun invoke() = repository.getAllHomes()
}
