/*
 * Expression error for failed validations, titled by the message, which is kept as reason.
 */
package com.calretix.ember.data.models.expression_tree

open class ValidationFailure(val reason: ValidationMessage)
    : ExpressionError(reason.title)
