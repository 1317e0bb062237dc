package com.calretix.ember.data.models.expression_tree

interface Expression {
    /**
     * Evaluates against the given Data; the result is never a Kotlin null.
     */
    fun eval(data: Data): Scalar
}
