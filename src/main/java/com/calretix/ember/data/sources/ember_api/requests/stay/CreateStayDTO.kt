/*
 * Holds stay dates as strings, a cleaning option and an optional pets flag.
 */
package com.calretix.ember.data.sources.ember_api.requests.stay

data class CreateStayDTO(
    val check_in: String,
    val check_out: String,
    val clean_opt: Int,
    val pets_included: Boolean?
)
