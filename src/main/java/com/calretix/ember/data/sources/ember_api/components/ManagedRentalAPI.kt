/*
 * Has the same call shape as the flex rental detail but under the managed path. The JSON object
 * comes back as a map from property name to RentalYearMetaDTO.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta.RentalYearMetaDTO

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ManagedRentalAPI {

    @GET("/app/user/managed/rental/home/{homeID}/detail/")
    suspend fun getManagedRentalMeta(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): Map<String, RentalYearMetaDTO>
}
