/*
 * Reads the route's three integers from a bundle, all null without one.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more

import android.os.Bundle

class RouteArgs(bundle: Bundle?) {
    val homeID = bundle?.getInt("homeID")
    val year = bundle?.getInt("year")
    val position = bundle?.getInt("position")
}
