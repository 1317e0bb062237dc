/*
 * Holds the home ID read from navigation arguments; it is null when the bundle is null.
 */
package com.calretix.ember.presentation.modals.home_instructions

import android.os.Bundle

internal class LockerInstructionsRouteArgs(bundle: Bundle?) {
    val homeID = bundle?.getInt("homeID")
}
