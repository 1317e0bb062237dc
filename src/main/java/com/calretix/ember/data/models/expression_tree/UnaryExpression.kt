/*
 * Wraps one expression and delegates evaluation and printing to it unchanged.
 */
package com.calretix.ember.data.models.expression_tree

open class UnaryExpression(private val exp: Expression) : Expression {
    override fun eval(data: Data?): Scalar = exp.eval(data)
    override fun toString(): String = exp.toString()
}
