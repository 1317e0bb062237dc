/*
 * Invokes the optional consecutive-weeks info callback and does nothing when it is null.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks.components

private fun SetupWeeksListItemConsecutiveInfoAction(
    consecutiveWeeksInfoOnClick: (() -> Unit)?
) {
    consecutiveWeeksInfoOnClick?.invoke()
}
