/*
 * Gives each pager page a title string.
 */
package com.calretix.ember.presentation.components

interface PagerPage {
    val title: String
}
