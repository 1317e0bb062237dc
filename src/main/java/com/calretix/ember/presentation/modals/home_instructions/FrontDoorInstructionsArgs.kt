/*
 * Exposes the homeID argument from a navigation Bundle.
 */
package com.calretix.ember.presentation.modals.home_instructions

import android.os.Bundle

class FrontDoorInstructionsArgs {
  val homeID: Int?

  internal constructor(bundle: Bundle?) {
    // This is null only when the bundle is null, because getInt returns 0 for a missing key.
    homeID = bundle?.getInt("homeID")
  }
}
