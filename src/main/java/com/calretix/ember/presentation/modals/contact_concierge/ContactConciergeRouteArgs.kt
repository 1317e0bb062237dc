/*
 * Wraps a navigation bundle and reads the home ID argument.
 */
package com.calretix.ember.presentation.modals.contact_concierge

import android.os.Bundle

class ContactConciergeRouteArgs(bundle: Bundle?) {
    /**
     * Null when the bundle is null.
     */
    val homeID = bundle?.getInt("homeID")
}
