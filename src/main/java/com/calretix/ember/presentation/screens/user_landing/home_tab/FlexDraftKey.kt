/*
 * Turns a per-draft key lambda into an index lambda that returns the key of the draft at that
 * index.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

// KEY FOR LAZY ITEMS
private class FlexDraftKey(
    private val key: (FlexDraftInfo) -> Any,
    private val flexDraftInfo: List<FlexDraftInfo>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(flexDraftInfo[index])
    }
}
