/*
 * Holds the holiday and stay validation expression lists, both empty by default.
 */
package com.calretix.ember.data.models

import com.calretix.ember.data.models.expression_tree.ValidationExpression

data class ValidationConf(
    val holiday: List<ValidationExpression> = listOf(),
    val stay: List<ValidationExpression> = listOf(),
)
