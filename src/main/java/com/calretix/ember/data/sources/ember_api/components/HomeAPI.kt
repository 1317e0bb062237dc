/*
 * Reads the homes visible to the token. For one home it reads the access codes, the booking
 * availability settings and the guides.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf.BookingAvailabilityConfDTO
import com.calretix.ember.data.sources.ember_api.responses.guide.GuideDTO
import com.calretix.ember.data.sources.ember_api.responses.home.AccessCodesDTO
import com.calretix.ember.data.sources.ember_api.responses.home.HomeDTO

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeAPI {

    @GET("/app/user/homes")
    suspend fun getHomes(
        @Header("authorization") token: String
    ): List<HomeDTO>

    /**
     * unmasked is non-null, so the query is always sent, as either unmasked=true or
     * unmasked=false.
     */
    @GET("/app/user/home/{homeID}/access-code/")
    suspend fun getAccessCodes(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Query("unmasked") unmasked: Boolean
    ): AccessCodesDTO

    @GET("/app/user/home/{homeID}/availability")
    suspend fun getBookingAvailabilityConf(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): BookingAvailabilityConfDTO

    /**
     * Guides are parsed into GuideDTO. Any field typed as ContentBlockDTO inside them goes through
     * GuideContentBlockDeserializer.
     */
    @GET("/app/user/home/{homeID}/guides/")
    suspend fun getGuides(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): List<GuideDTO>
}
