/*
 * One validation rule as received from the API: a condition, its message, and the fields that
 * trigger it.
 */
package com.calretix.ember.data.sources.ember_api.responses.validation

import com.calretix.ember.data.models.expression_tree.Expression
import com.calretix.ember.data.models.expression_tree.ValidationMessage

data class ValidationExpressionDTO (
    val expression: Expression,
    val message: ValidationMessage,
    val only_if_updated: List<String>
)
