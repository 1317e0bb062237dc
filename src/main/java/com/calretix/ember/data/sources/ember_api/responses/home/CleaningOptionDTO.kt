/*
 * Holds one cleaning option as received, with every field nullable and null when the response
 * leaves it out.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

data class CleaningOptionDTO(
    val fee: Float? = null,
    val type: Int? = null,
    val baseType: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val minBeds: Int? = null,
    val maxBeds: Int? = null,
)
