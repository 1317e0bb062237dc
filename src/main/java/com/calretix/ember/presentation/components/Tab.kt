package com.calretix.ember.presentation.components

/**
 * One tab of a TabSelector. Tabs are equal when their titles are, so a tab can be matched by
 * value.
 */
data class Tab(val title: String)
