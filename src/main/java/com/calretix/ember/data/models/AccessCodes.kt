package com.calretix.ember.data.models

/**
 * The codes a user needs to get into a home.
 */
data class AccessCodes(
    val doorCode: String,
)
