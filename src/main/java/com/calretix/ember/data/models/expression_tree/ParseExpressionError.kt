/*
 * Error whose message combines a parse-error prefix, the given detail and the offending value.
 */
package com.calretix.ember.data.models.expression_tree

open class ParseExpressionError(message: String, value: Any?) : ExpressionError("Expression parse error - $message: $value")
