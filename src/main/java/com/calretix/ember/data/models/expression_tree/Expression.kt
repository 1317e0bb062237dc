/*
 * Single-method contract that evaluates against optional Data and produces a Scalar.
 */
package com.calretix.ember.data.models.expression_tree

fun interface Expression {
    fun eval(data: Data?): Scalar
}
