/*
 * Holds one checklist for a home, with its type, progress status and categories.
 */
package com.calretix.ember.data.models.stay_checklist

import com.calretix.ember.common.Identifiable

data class StayChecklist(
    override val id: String,
    val homeID: Int,
    val type: StayChecklistType,
    val status: Status,
    val categories: List<Category>
): Identifiable<String>
