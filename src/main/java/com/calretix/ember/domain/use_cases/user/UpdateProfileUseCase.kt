/*
 * Sends a profile update to the repository, then reloads the user through RefreshUserUseCase,
 * which also writes it into AppState.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.User
import com.calretix.ember.data.repositories.ember.EmberRepository

import javax.inject.Inject

class UpdateProfileUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val refreshUserUseCase: RefreshUserUseCase
) {

        /**
         * Names and phone default to null and email is required; the refresh runs only after
         * updateProfile returns without throwing.
         */
        suspend operator fun invoke(
            firstName: String? = null,
            lastName: String? = null,
            phone: String? = null,
            email: String
        ) : User {

            // Update profile
            repository.updateProfile(firstName, lastName, phone, email)

            // Get updated user
            return refreshUserUseCase()

        }

}
