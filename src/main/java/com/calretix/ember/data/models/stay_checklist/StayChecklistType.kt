/*
 * Selects which of a stay's two checklists is meant.
 */
package com.calretix.ember.data.models.stay_checklist

enum class StayChecklistType {
    CHECK_IN,
    CHECK_OUT
}
