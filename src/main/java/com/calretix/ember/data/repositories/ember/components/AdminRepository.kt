package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.admin.Owners
import com.calretix.ember.data.models.home.Home

/**
 * AdminRepository declares the calls for the admin application data.
 */
interface AdminRepository {

    /**
     * Returns every home with no argument, while the other calls here are scoped to a single home
     * or user.
     */
    suspend fun getAllHomes(): List<Home>
    suspend fun getHomeOwners(homeID: Int): List<Owners>
    /**
     * Returns nothing, so a failure can only surface as a thrown exception.
     */
    suspend fun impersonateUser(user: User)
}
