/*
 * Reads and updates the token owner's profile and changes the password. Both updates return no
 * body and throw HttpException on a non-2xx status.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.user.UpdatePasswordDTO
import com.calretix.ember.data.sources.ember_api.requests.user.UpdateUserProfileDTO
import com.calretix.ember.data.sources.ember_api.responses.UserDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface UserAPI {
    @GET("/app/user/")
    suspend fun getUser(
        @Header("authorization") token: String
    ): UserDTO

    /**
     * Uses the same /app/user/ path as getUser with PUT, and the body is UpdateUserProfileDTO
     * serialized by Gson.
     */
    @PUT("/app/user/")
    suspend fun updateProfile(
        @Header("authorization") token: String,
        @Body request: UpdateUserProfileDTO
    )

    /**
     * This path has no trailing slash, and the UpdatePasswordDTO is sent as the JSON body.
     */
    @PUT("/app/user/password")
    suspend fun updatePassword(
        @Header("authorization") token: String,
        @Body pass: UpdatePasswordDTO
    )
}
