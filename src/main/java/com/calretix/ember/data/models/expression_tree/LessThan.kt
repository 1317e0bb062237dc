/*
 * True when the left Scalar compares below the right through Scalar's comparison operator; prints
 * "$lt".
 */
package com.calretix.ember.data.models.expression_tree

open class LessThan internal constructor(
    lhs: Expression,
    rhs: Expression
) :
    BinaryExpression(lhs, rhs, { first, second -> first < second }) {
    override fun toString(): String {
        return "{ \"\$lt\": ${super.toString()} }"
    }
}
