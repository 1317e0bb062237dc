/*
 * One night, holding its setting's integer code and a yyyy-MM-dd date string.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.week

data class UpdateNightSegmentsNightDTO(val type: Int, val date: String)
