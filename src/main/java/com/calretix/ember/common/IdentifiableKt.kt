/*
 * Finds the first element with an equal id; a null id or no match gives null.
 */
package com.calretix.ember.common

fun <ID, E : Identifiable<ID>> Iterable<E>.find(id: ID?): E? {
    if (id == null) return null

    forEach { item ->
        if (item.id == id) {
            return item
        }
    }

    return null
}
