/*
 * True when the first operand is contained in the second through Scalar's contains operator;
 * prints "$in".
 */
package com.calretix.ember.data.models.expression_tree

open class In internal constructor(
    valExp: Expression,
    arrExp: Expression
) :
    BinaryExpression(valExp, arrExp, transformer = { v, arr -> v in arr }) {
    override fun toString(): String {
        return "{ \"\$in\": ${super.toString()} }"
    }
}
