/*
 * Maps one rule DTO onto the ValidationExpression model, passing the expression and message
 * through and renaming only_if_updated to onlyIfUpdatedFields.
 */
@file:JvmName("ValidationExpressionDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.validation

import com.calretix.ember.data.models.expression_tree.ValidationExpression

fun ValidationExpressionDTO.toValidationExpression(): ValidationExpression {
    return ValidationExpression(
        expression = expression,
        message = message,
        onlyIfUpdatedFields = only_if_updated
    )
}
