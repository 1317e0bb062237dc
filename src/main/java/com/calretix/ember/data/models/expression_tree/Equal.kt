/*
 * True when both evaluated Scalars are equal by equals; prints as "$eq".
 */
package com.calretix.ember.data.models.expression_tree

open class Equal internal constructor(
    lhs: Expression,
    rhs: Expression
) :
    BinaryExpression(lhs, rhs, { first, second -> first == second }) {
    override fun toString(): String {
        return "{ \"\$eq\": ${super.toString()} }"
    }
}
