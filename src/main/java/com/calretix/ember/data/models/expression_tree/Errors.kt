/*
 * Names a value's runtime class for messages, or returns "<null>" for null.
 */
package com.calretix.ember.data.models.expression_tree

internal fun typeString(value: Any?): String? {
    if (value == null) return "<null>"
    return value::class.simpleName
}
