/*
 * Declares suspending calls that create, read and update a stay checklist, identified by stay ID
 * and checklist type. Create and update each have a generic Answer overload and a String
 * followUpAnswer overload with otherwise matching parameters. With a positional String argument,
 * Kotlin picks the non-generic String overload as more specific, so naming the parameter answer or
 * followUpAnswer selects the other one.
 */
package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType

/**
 * StayChecklistRepository declares the calls for the stay checklist application data.
 */
interface StayChecklistRepository {

    suspend fun <Answer> createStayChecklist(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        answer: Answer,
    )

    suspend fun createStayChecklist(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        followUpAnswer: String,
    )

    suspend fun getStayChecklist(
        stayID: String,
        checklistType: StayChecklistType,
    ): StayChecklist
    /**
     * This overload takes only a Status and no category or question.
     */
    suspend fun updateStayChecklist(stayID: String, checklistType: StayChecklistType, status: Status)

    suspend fun <Answer> updateStayChecklist(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        answer: Answer,
    )

    suspend fun updateStayChecklist(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        followUpAnswer: String,
    )

    /**
     * Takes comments for a category without a question ID.
     */
    suspend fun updateStayChecklist(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        comments: String,
    )
}
