/*
 * Index lookup that returns null for every stay in the list.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import com.calretix.ember.data.models.stay.Stay

class IndexedItemPlaceholder(
    private val items: List<Stay>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read's value is discarded, but an out-of-range index still throws.
        items[index]
        return null
    }
}
