/*
 * Reads and writes a stay's checklist, with checklistType passed as a path segment that selects
 * which checklist of the stay is meant. Writes happen at three levels: the whole checklist, one
 * question in a category, and a category comment. Several methods share a name and URL and differ
 * only in body type, so Kotlin's overload resolution on the request argument decides which JSON is
 * sent.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateCategoryCommentDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateQuestionAnswerDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateQuestionFollowUpAnswerDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateStayChecklistDTO
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.StayChecklistDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface StayChecklistAPI {
    /**
     * The reply is parsed into StayChecklistDTO. Questions in it that are typed as QuestionDTO go
     * through ChecklistQuestionDeserializer.
     */
    @GET("/app/user/stay/{stayID}/{checklistType}")
    suspend fun getStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
    ): StayChecklistDTO

    /**
     * Retrofit sends each path exactly as written and never adds or removes a trailing slash. This
     * PUT therefore targets the path with a trailing slash, while the GET above does not.
     */
    @PUT("/app/user/stay/{stayID}/{checklistType}/")
    suspend fun updateStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
        @Body request: UpdateStayChecklistDTO
    )

    /**
     * This shares its PUT URL with the next overload, and an UpdateQuestionAnswerDTO argument
     * selects it. Example: stay "s1", type "t", category "c2" and question "q5" give PUT
     * /app/user/stay/s1/t/cat/c2/q/q5/.
     */
    @PUT("/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/q/{questionID}/")
    suspend fun updateStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
        @Path("categoryID") categoryID: String,
        @Path("questionID") questionID: String,
        @Body request: UpdateQuestionAnswerDTO
    )

    /**
     * This uses the identical route, and only the body's type and fields differ from the overload
     * above.
     */
    @PUT("/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/q/{questionID}/")
    suspend fun updateStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
        @Path("categoryID") categoryID: String,
        @Path("questionID") questionID: String,
        @Body request: UpdateQuestionFollowUpAnswerDTO
    )

    /**
     * This POST shares its path with the question PUTs. Each createStayChecklist overload takes
     * the same body type as its matching updateStayChecklist overload.
     */
    @POST("/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/q/{questionID}/")
    suspend fun createStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
        @Path("categoryID") categoryID: String,
        @Path("questionID") questionID: String,
        @Body request: UpdateQuestionAnswerDTO
    )

    @POST("/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/q/{questionID}/")
    suspend fun createStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
        @Path("categoryID") categoryID: String,
        @Path("questionID") questionID: String,
        @Body request: UpdateQuestionFollowUpAnswerDTO
    )

    /**
     * Although it shares the updateStayChecklist name, this method sends a POST to the category
     * path, one level above the question routes, with an UpdateCategoryCommentDTO body.
     */
    @POST("/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/")
    suspend fun updateStayChecklist(
        @Header("authorization") token: String,
        @Path("stayID") stayID: String,
        @Path("checklistType") checklistType: String,
        @Path("categoryID") categoryID: String,
        @Body request: UpdateCategoryCommentDTO
    )
}
