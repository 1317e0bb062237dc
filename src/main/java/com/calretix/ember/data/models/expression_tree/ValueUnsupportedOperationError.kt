/*
 * Expression error for an operation not supported on its operands, showing each operand's type
 * string and value.
 */
package com.calretix.ember.data.models.expression_tree

open class ValueUnsupportedOperationError(operation: String, left: Any?, right: Any?)
    : ExpressionError("Unsupported value operation ('${operation}')," +
                      " left: ${typeString(left)}($left)," +
                      " right: ${typeString(right)}(${right})")
