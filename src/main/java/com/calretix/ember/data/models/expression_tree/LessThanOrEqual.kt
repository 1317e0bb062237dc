/*
 * True when the left Scalar compares below or equal to the right through Scalar's comparison;
 * prints "$lte".
 */
package com.calretix.ember.data.models.expression_tree

open class LessThanOrEqual internal constructor(
    lhs: Expression,
    rhs: Expression
) :
    BinaryExpression(lhs, rhs, { first, second -> first <= second }) {
    override fun toString(): String {
        return "{ \"\$lte\": ${super.toString()} }"
    }
}
