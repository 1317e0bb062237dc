package com.calretix.ember.data.models.expression_tree

/**
 * The text shown when a validation expression does not hold.
 */
data class ValidationMessage(
    val title: String,
    val body: String,
)
