/*
 * Builds a new list in which the first element matching the predicate, or sharing value's id, is
 * replaced by value; if none matches, value is appended.
 */
package com.calretix.ember.extensions.iterable

import com.calretix.ember.common.Identifiable

fun <E>Iterable<E>.updateOrAppend(value: E, predicate: (E) -> Boolean): List<E> = toMutableList().also { list ->
    list.indexOfFirst(predicate).takeIf { it >= 0 }
        ?.let { list[it] = value }
        ?: list.add(value)
}

fun <ID, E: Identifiable<ID>> Iterable<E>.updateOrAppend(value: E): List<E> = updateOrAppend(value) {
    it.id == value.id
}
