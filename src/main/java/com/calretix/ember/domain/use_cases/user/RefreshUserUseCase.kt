/*
 * Fetches the user from the repository, writes it into the shared AppState, then returns that same
 * user.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.User
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState

import javax.inject.Inject

class RefreshUserUseCase @Inject constructor(
    private val appState: AppState,
    private val repository: EmberRepository
) {
    suspend operator fun invoke() : User {
        val user = repository.getUser()
        // Reached only if getUser returns, so a throwing fetch leaves AppState untouched.
        appState.update(user)

        return user
    }


}
