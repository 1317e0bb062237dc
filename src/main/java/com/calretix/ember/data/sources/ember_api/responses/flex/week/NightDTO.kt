/*
 * Carries one night of an API week; stay_id may be null.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

data class NightDTO(
    val date: String,
    val type: Int,
    val stay_id: String?,
)
