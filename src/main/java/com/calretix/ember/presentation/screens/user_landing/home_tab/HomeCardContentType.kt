/*
 * Turns a per-home content-type lambda into an index lambda that applies it to homes at that
 * index.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import com.calretix.ember.data.models.home.Home

// CONTENT TYPE FOR LAZY ITEMS
private class HomeCardContentType(
    private val contentType: (Home) -> Any?,
    private val homes: List<Home>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(homes[index])
    }
}
