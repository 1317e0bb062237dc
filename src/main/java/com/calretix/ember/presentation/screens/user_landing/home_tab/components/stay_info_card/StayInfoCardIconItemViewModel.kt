package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

/**
 * Describes one icon-and-label entry, where onClick defaults to null and iconDesc to empty.
 */
data class StayInfoCardIconItemViewModel(
    val icon: Int,
    val iconDesc: String = "",
    val label: String,
    val onClick: (() -> Unit)? = null,
)
