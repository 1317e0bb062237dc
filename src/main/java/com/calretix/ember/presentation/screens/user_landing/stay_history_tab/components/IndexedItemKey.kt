/*
 * Turns a key function of index and stay into a key lookup by index alone over a fixed stay list.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import com.calretix.ember.data.models.stay.Stay

class IndexedItemKey(
    private val key: (Int, Stay) -> Any,
    private val items: List<Stay>,
) : (Int) -> Any {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
