package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.repositories.ember.EmberRepository

import javax.inject.Inject

class UpdatePasswordUseCase @Inject constructor(
    private val repository: EmberRepository
) {

    /**
     * The password goes straight to the repository without any check here.
     */
    suspend operator fun invoke(password: String) {
        repository.updatePassword(password)
    }

}
