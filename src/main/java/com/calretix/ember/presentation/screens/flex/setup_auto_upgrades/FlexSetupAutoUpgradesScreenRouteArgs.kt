/*
 * Reads the route's three integers from the bundle; all are null without a bundle.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import android.os.Bundle

class FlexSetupAutoUpgradesScreenRouteArgs(
    bundle: Bundle?
) {

    val homeID: Int? = bundle?.getInt("homeID")
    val year: Int? = bundle?.getInt("year")
    val position: Int? = bundle?.getInt("position")

}
