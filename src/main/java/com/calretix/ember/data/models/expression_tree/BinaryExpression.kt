/*
 * Serves as the base for two-operand nodes: it evaluates left then right against the same Data,
 * applies the transformer, and turns the result into a Scalar.
 */
package com.calretix.ember.data.models.expression_tree

open class BinaryExpression(
    private val lhs: Expression,
    private val rhs: Expression,
    transformer: (Scalar, Scalar) -> Any?
) :
    UnaryExpression(object : Expression {
        override fun eval(data: Data?): Scalar {
            val left = lhs.eval(data)
            val right = rhs.eval(data)

            // A null result becomes Null, a Scalar passes through unchanged, and any other value
            // is wrapped in a new Scalar.
            return when (val result = transformer(left, right)) {
                null -> Null
                is Scalar -> result
                else -> Scalar(result)
            }
        }

    }) {
    override fun toString(): String {
        return "[ $lhs, $rhs ]"
    }
}
