/*
 * Reads homeID and year from a navigation bundle; they are null only when the bundle is null.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings

import android.os.Bundle

class PastYearWeekSettingsRouteArguments(
    bundle: Bundle?,
) {
    val homeID: Int? =
        bundle?.getInt("homeID")
    val year: Int? =
        bundle?.getInt("year")
}
