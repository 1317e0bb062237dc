/*
 * Exposes the route's three integers from a Bundle; each is null only when the bundle itself is
 * null.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import android.os.Bundle

class FlexSmartDraftScreenRouteArgs(bundle: Bundle?) {
    val homeID: Int? = bundle?.getInt("homeID")
    val year: Int? = bundle?.getInt("year")
    val position: Int? = bundle?.getInt("position")
}
