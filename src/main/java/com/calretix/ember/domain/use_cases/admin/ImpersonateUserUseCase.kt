/*
 * Passes the given user to the repository's impersonation call; it returns Unit, so callers only
 * see whether it throws.
 */
package com.calretix.ember.domain.use_cases.admin

import com.calretix.ember.data.models.User
import com.calretix.ember.data.repositories.ember.EmberRepository

import javax.inject.Inject

class ImpersonateUserUseCase @Inject constructor(private val repository: EmberRepository) {

    suspend operator fun invoke(user: User) {
        repository.impersonateUser(user)
    }
}
