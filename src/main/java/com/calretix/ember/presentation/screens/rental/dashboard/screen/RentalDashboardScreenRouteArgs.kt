/*
 * Wraps a route Bundle; homeID is null only when the Bundle is null.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import android.os.Bundle

class RentalDashboardScreenRouteArgs internal constructor(bundle: Bundle?) {
    val homeID: Int? = bundle?.getInt("homeID")
}
