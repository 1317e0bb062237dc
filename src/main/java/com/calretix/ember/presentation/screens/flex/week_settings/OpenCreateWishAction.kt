/*
 * An (Int) -> Unit callback that opens the delegate's create-wish modal at an index, and is
 * ignored when the delegate is null.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

internal class OpenCreateWishAction(
    private val delegate: FlexWeekSettingsScreenDelegate?
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        delegate?.run {
            openCreateWishModal(index)
        }
    }
}
