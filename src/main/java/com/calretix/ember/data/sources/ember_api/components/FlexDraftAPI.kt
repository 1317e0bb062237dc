/*
 * Drives the flex draft for one home and year. It reads drafts, sets a position's flow status or
 * rating, reserves, previews or changes blocks, auto-selects the rest, and finalizes or restarts.
 * Restart, reserve, change, rollback preview and auto-select return a DraftDTO. The two
 * updateDraft overloads and finalizeDraft return no body.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.flex.draft.UpdateDraftFlowStatusDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.draft.UpdateDraftRatingDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.draft.DraftDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FlexDraftAPI {
    /**
     * Example: homeID "h1", year "y" and position "2" give GET
     * /app/user/flex/home/h1/y/position/2/ on the base URL's host. All three are strings, so the
     * caller decides how year and position are formatted.
     */
    @GET("/app/user/flex/home/{homeID}/{year}/position/{position}/")
    suspend fun getDraft(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("position") position: String
    ): DraftDTO

    @GET("/app/user/flex/home/{homeID}/{year}/")
    suspend fun getDrafts(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): List<DraftDTO>

    /**
     * This overload has no home or year and reads from the schedule path. Kotlin chooses between
     * the two getDrafts by argument count.
     */
    @GET("/app/user/flex/schedule/")
    suspend fun getDrafts(
        @Header("authorization") token: String
    ): List<DraftDTO>

    /**
     * The two updateDraft overloads differ only in body type and URL suffix. The static type of
     * request decides whether flow-status or rate is called.
     */
    @PUT("/app/user/flex/home/{homeID}/{year}/position/{position}/flow-status/")
    suspend fun updateDraft(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("position") position: String,
        @Body request: UpdateDraftFlowStatusDTO
    )

    @PUT("/app/user/flex/home/{homeID}/{year}/position/{position}/rate/")
    suspend fun updateDraft(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("position") position: String,
        @Body request: UpdateDraftRatingDTO
    )

    /**
     * Finalize returns no body, and Retrofit discards any response content for a Unit suspend
     * method. A non-2xx status still throws HttpException.
     */
    @POST("/app/user/flex/home/{homeID}/{year}/finalize/")
    suspend fun finalizeDraft(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    )

    @PUT("/app/user/flex/home/{homeID}/{year}/restart/")
    suspend fun restartDraft(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): DraftDTO

    @POST("/app/user/flex/home/{homeID}/{year}/{blockID}/reserve/")
    suspend fun reserveDraftBlock(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("blockID") blockID: String
    ): DraftDTO

    /**
     * This is a read-only GET for blockID, and it returns a DraftDTO in the same shape as the
     * block-changing calls.
     */
    @GET("/app/user/flex/home/{homeID}/{year}/rollback-preview/{blockID}/")
    suspend fun getDraftBlockRollbackPreview(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("blockID") blockID: String
    ): DraftDTO

    /**
     * If warningAck is null, warning_acknowledged is left out of the query. True or false is
     * appended as text, for example warning_acknowledged=true.
     */
    @PUT("/app/user/flex/home/{homeID}/{year}/{oldBlockID}/change/{newBlockID}/")
    suspend fun changeDraftBlock(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("oldBlockID") oldBlockID: String,
        @Path("newBlockID") newBlockID: String,
        @Query("warning_acknowledged") warningAck: Boolean?
    ): DraftDTO

    /**
     * This POST has no request body, so only the home and year in the path identify the draft.
     */
    @POST("/app/user/flex/home/{homeID}/{year}/auto/")
    suspend fun autoSelectRemainingDraftBlocks(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): DraftDTO
}
