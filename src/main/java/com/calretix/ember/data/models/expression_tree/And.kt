/*
 * Combines two operands with boolean AND; BinaryExpression evaluates both sides first, so the
 * right side is never skipped.
 */
package com.calretix.ember.data.models.expression_tree

open class And internal constructor(
    lhs: Expression,
    rhs: Expression
) :
    BinaryExpression(lhs, rhs, { first, second -> first.asBoolean() && second.asBoolean() }) {
    override fun toString(): String {
        return "{ \"\$and\": ${super.toString()} }"
    }
}
