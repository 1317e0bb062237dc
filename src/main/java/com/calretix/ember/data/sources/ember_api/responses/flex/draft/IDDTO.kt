/*
 * Holds the draft key the API sends: home ID and year.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

data class IDDTO(
    val home_id: Int,
    val year: Int
)
