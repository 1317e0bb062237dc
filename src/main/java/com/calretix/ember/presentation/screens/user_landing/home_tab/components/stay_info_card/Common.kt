/*
 * Groups checklist statuses into check-in button, check-out button and pending sets; each pending
 * status also sits in one button set.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

import com.calretix.ember.data.models.stay.ChecklistStatus

val CHECK_IN_BTN_STATUSES = setOf(ChecklistStatus.CHECK_IN_DAY, ChecklistStatus.PENDING_CHECK_IN)
val CHECK_OUT_BTN_STATUSES = setOf(ChecklistStatus.CHECK_OUT_DAY, ChecklistStatus.PENDING_CHECK_OUT)
val PENDING_STATUSES = setOf(ChecklistStatus.PENDING_CHECK_IN, ChecklistStatus.PENDING_CHECK_OUT)
