package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.User

/**
 * UserRepository declares the calls for the user application data.
 */
interface UserRepository {

    suspend fun getUser(): User
    suspend fun updatePassword(password: String)
    /**
     * email has no default and is non-null, so every profile update must supply it.
     */
    suspend fun updateProfile(firstName: String? = null, lastName: String? = null, phone: String? = null, email: String)
}
