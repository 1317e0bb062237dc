/*
 * Holds a guide's _id, numeric type code, name and its CategoryDTO list.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide

data class GuideDTO(
    val _id: String,
    val type: Int,
    val name: String,
    val categories: List<CategoryDTO>
)
