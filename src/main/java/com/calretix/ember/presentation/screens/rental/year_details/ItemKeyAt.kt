/*
 * Maps a list index to a lazy-list key by looking up items[index] and passing it to the key
 * function.
 */
package com.calretix.ember.presentation.screens.rental.year_details

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (@kotlin.ParameterName("index") Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
