/*
 * Holds the three integers that together identify a week in API responses.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

data class IDDTO(
    val home_id: Int,
    val year: Int,
    val block_id: Int,
)
