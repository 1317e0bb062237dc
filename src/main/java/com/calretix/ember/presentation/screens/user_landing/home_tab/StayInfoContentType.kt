/*
 * Turns a per-stay content-type lambda into an index lambda that applies it to currentStays at
 * that index.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

// CONTENT TYPE FOR LAZY ITEMS
private class StayInfoContentType(
    private val contentType: (CurrentStayInfo) -> Any?,
    private val currentStays: List<CurrentStayInfo>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(currentStays[index])
    }
}
