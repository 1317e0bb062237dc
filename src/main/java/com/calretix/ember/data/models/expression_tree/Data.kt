/*
 * Lookup source that expressions query for a Scalar by string key.
 */
package com.calretix.ember.data.models.expression_tree

interface Data {
    fun getScalar(key: String): Scalar
}
