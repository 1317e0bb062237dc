/*
 * Indexes the data operand by the key operand; printed as a $sub object.
 */
package com.calretix.ember.data.models.expression_tree

open class SubProp(dataExp: Expression, keyExp: Expression) :
    BinaryExpression(dataExp, keyExp, { data, key -> data[key] }) {
    override fun toString(): String {
        return """{ "${'$'}sub": ${super.toString()} }"""
    }
}
