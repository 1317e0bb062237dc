/*
 * Declares the calls under the /app/admin path: listing all homes, fetching one home's owners and
 * starting an impersonation. Each call sends the caller's token in the authorization header.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.admin.ImpersonateUserDTO
import com.calretix.ember.data.sources.ember_api.responses.admin.ImpersonationDTO
import com.calretix.ember.data.sources.ember_api.responses.admin.OwnersDTO
import com.calretix.ember.data.sources.ember_api.responses.home.HomeDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AdminAPI {

    @GET("/app/admin/homes")
    suspend fun getAllHomes(
        @Header("authorization") token: String
    ): List<HomeDTO>

    /**
     * homeID is URL-encoded into the path, so a value that contains a slash stays a single
     * segment.
     */
    @GET("/app/admin/homes/{homeID}/owners")
    suspend fun getHomeOwners(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): List<OwnersDTO>

    /**
     * Gson serializes the ImpersonateUserDTO as the JSON body and parses the reply into
     * ImpersonationDTO.
     */
    @POST("/app/admin/impersonate")
    suspend fun impersonateUser(
        @Header("authorization") token: String,
        @Body request: ImpersonateUserDTO
    ): ImpersonationDTO
}
