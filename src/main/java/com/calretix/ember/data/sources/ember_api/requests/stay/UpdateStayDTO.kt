/*
 * Holds stay fields that are all nullable, so each can be left null on its own.
 */
package com.calretix.ember.data.sources.ember_api.requests.stay

data class UpdateStayDTO(
    val status: Int?,
    val check_in: String?,
    val check_out: String?,
    val clean_opt: Int?,
    val pets_included: Boolean?
)
