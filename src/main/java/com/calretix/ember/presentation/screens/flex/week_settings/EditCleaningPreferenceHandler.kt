/*
 * Passes a stay to the delegate's cleaning-preference modal; with a null delegate the call does
 * nothing.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import com.calretix.ember.data.models.stay.Stay

internal class EditCleaningPreferenceHandler(
    private val delegate: FlexWeekSettingsScreenDelegate?,
) : (Stay) -> Unit {

    override fun invoke(stay: Stay) {
        delegate?.openEditCleaningPreferenceModal(stay)
    }
}
