/*
 * Sums both operands' evaluated Scalars through Scalar.plus and prints itself as a "$add" object.
 */
package com.calretix.ember.data.models.expression_tree

open class Add internal constructor(
    lhs: Expression,
    rhs: Expression
) :
    BinaryExpression(lhs, rhs, Scalar::plus) {
    override fun toString(): String {
        return "{ \"\$add\": ${super.toString()} }"
    }
}
