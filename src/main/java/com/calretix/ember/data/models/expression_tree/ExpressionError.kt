/*
 * Exception thrown when expression input, such as a date token, is malformed.
 */
package com.calretix.ember.data.models.expression_tree

open class ExpressionError(message: String) : Exception(message)
