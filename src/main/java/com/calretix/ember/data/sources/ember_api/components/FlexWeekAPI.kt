/*
 * Reads a home's flex weeks for one year, either all at once or one by blockID. It also posts bulk
 * night-segment changes for that year in a single request.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.flex.week.UpdateNightSegmentsDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.week.UpdateNightSegmentsResponseDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.week.WeekDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface FlexWeekAPI {

    @GET("/app/user/flex/week/home/{homeID}/{year}/")
    suspend fun getWeeks(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): List<WeekDTO>

    /**
     * Returns a single WeekDTO in the same shape as each element of the getWeeks list.
     */
    @GET("/app/user/flex/week/home/{homeID}/{year}/{blockID}/")
    suspend fun getWeek(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("blockID") blockID: String
    ): WeekDTO

    /**
     * All segment changes travel in one UpdateNightSegmentsDTO body, so there is one POST per home
     * and year. The outcome is parsed into UpdateNightSegmentsResponseDTO.
     */
    @POST("/app/user/flex/week/home/{homeID}/{year}/bulk/")
    suspend fun updateNightSegments(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Body request: UpdateNightSegmentsDTO
    ): UpdateNightSegmentsResponseDTO
}
