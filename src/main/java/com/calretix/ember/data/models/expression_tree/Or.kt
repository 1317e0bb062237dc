/*
 * Logical or of two operands read as Booleans, printed as a $or object.
 */
package com.calretix.ember.data.models.expression_tree

open class Or(lhs: Expression, rhs: Expression) : BinaryExpression(lhs, rhs, { l, r -> l.asBoolean() || r.asBoolean() }) {
    override fun toString(): String {
        return """{ "${'$'}or": ${super.toString()} }"""
    }
}
