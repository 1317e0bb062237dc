/*
 * One pager page per year, titled with the year's number as text.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import com.calretix.ember.presentation.components.PagerPage

data class RentalYearPage(
    val year: Int
) : PagerPage {

    override val title = "$year"
}
