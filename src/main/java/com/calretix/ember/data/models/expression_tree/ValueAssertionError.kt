/*
 * Expression error for a value whose type differs from the expected one.
 */
package com.calretix.ember.data.models.expression_tree

open class ValueAssertionError(value: Any?, expectedType: String?)
    : ExpressionError("Expected value to be $expectedType but was ${typeString(value)}($value)")
