/*
 * Turns a per-stay key lambda into an index lambda that returns the key of currentStays at that
 * index.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

// KEY FOR LAZY ITEMS
private class StayInfoKey(
    private val key: (CurrentStayInfo) -> Any,
    private val currentStays: List<CurrentStayInfo>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(currentStays[index])
    }
}
