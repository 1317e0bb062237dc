/*
 * Raw titled instruction from the API; both the title and the body may be absent.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

data class InstructionDTO(
    val title: String? = null,
    val body: String? = null
)
