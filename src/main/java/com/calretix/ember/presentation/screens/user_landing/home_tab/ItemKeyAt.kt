package com.calretix.ember.presentation.screens.user_landing.home_tab

// Resolves the key of the item at the given index.
class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any>) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
