/*
 * True when the left Scalar compares above the right through Scalar's comparison operator; prints
 * "$gt".
 */
package com.calretix.ember.data.models.expression_tree

open class GreaterThan internal constructor(
    lhs: Expression,
    rhs: Expression
) :
    BinaryExpression(lhs, rhs, { first, second -> first > second }) {
    override fun toString(): String {
        return "{ \"\$gt\": ${super.toString()} }"
    }
}
