/*
 * Tests whether two operands are unequal and prints as a $ne object.
 */
package com.calretix.ember.data.models.expression_tree

open class NotEqual(lhs: Expression, rhs: Expression) : BinaryExpression(lhs, rhs, { l, r -> l != r }) {
    override fun toString(): String {
        return """{ "${'$'}ne": ${super.toString()} }"""
    }
}
