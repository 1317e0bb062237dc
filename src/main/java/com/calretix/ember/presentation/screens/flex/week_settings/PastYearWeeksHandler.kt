/*
 * Passes the chosen year to the delegate to open the past-year weeks screen; a null delegate makes
 * this a no-op.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

internal class PastYearWeeksHandler(
    private val delegate: FlexWeekSettingsScreenDelegate?,
) : (Int) -> Unit {

    override fun invoke(year: Int) {
        delegate?.openPastYearWeeksScreen(year)
    }
}
