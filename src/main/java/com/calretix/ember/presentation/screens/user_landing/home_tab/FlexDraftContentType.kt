/*
 * Turns a per-draft content-type lambda into an index lambda that looks up flexDraftInfo at that
 * index.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

// CONTENT TYPE FOR LAZY ITEMS
private class FlexDraftContentType(
    private val contentType: (FlexDraftInfo) -> Any?,
    private val flexDraftInfo: List<FlexDraftInfo>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(flexDraftInfo[index])
    }
}
