/*
 * Mirrors one API week: a composite id, date strings, its nights, and nullable pick_number and
 * auto_upgrade.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

data class WeekDTO(
    val _id: IDDTO,
    val group_id: String,
    val type: Int,
    val rank: Int,
    val start: String,
    val end: String,
    val nights: List<NightDTO>,
    val pick_number: Int?,
    val auto_upgrade: Boolean?,
)
