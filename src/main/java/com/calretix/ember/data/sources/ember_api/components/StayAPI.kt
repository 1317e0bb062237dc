/*
 * Lists stays for one home or with no home filter. It also reads and updates a single stay by ID
 * and creates a stay under a home.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.stay.CreateStayDTO
import com.calretix.ember.data.sources.ember_api.requests.stay.UpdateStayDTO
import com.calretix.ember.data.sources.ember_api.responses.stay.StayDTO
import com.calretix.ember.data.sources.ember_api.responses.stay.StayMetaDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface StayAPI {
    @GET("/app/user/home/{homeID}/stays")
    suspend fun getStays(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): List<StayDTO>

    /**
     * This overload takes only the token and calls /app/user/stays. Kotlin resolves getStays by
     * argument count.
     */
    @GET("/app/user/stays")
    suspend fun getStays(
        @Header("authorization") token: String
    ): List<StayDTO>

    @GET("/app/user/stay/{stayID}")
    suspend fun getStay(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String
    ): StayDTO

    /**
     * Update returns no body. A non-2xx status still makes Retrofit throw HttpException, so
     * failures surface as exceptions.
     */
    @PUT("/app/user/stay/{stayID}")
    suspend fun updateStay(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Body request: UpdateStayDTO
    )

    /**
     * Creation is scoped to homeID in the path and returns StayMetaDTO rather than a full StayDTO.
     */
    @POST("/app/user/home/{homeID}/stays")
    suspend fun createStay(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Body request: CreateStayDTO
    ): StayMetaDTO
}
