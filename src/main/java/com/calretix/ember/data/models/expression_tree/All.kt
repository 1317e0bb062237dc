/*
 * Evaluates to true only when each child expression is truthy, testing the children in order
 * inside an anonymous Expression.
 */
package com.calretix.ember.data.models.expression_tree

open class All internal constructor(
    vararg val expressions: Expression
) :
    UnaryExpression(object : Expression {
        override fun eval(data: Data?): Scalar {
            // Stops at the first false child; an empty expressions list yields true.
            return Scalar(expressions.all { it.eval(data).asBoolean() })
        }
    }) {
    override fun toString(): String {
        return "{ \"\$all\": ${expressions.map { it.toString() }} }"
    }
}
