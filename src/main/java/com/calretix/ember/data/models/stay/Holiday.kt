package com.calretix.ember.data.models.stay

/**
 * A holiday a stay falls on, by name.
 */
data class Holiday(
    val name: String,
) {
    companion object {
        val STANDARD = Holiday("Standard")
        val FLEXIBLE = Holiday("Flexible")
    }
}
