/*
 * Fetches flex rental details for a home as a map. Its keys are the JSON object's property names
 * and its values are parsed as RentalYearMetaDTO.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta.RentalYearMetaDTO

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface FlexRentalAPI {

    @GET("/app/user/flex/rental/home/{homeID}/detail/")
    suspend fun getFlexRentalMeta(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): Map<String, RentalYearMetaDTO>
}
