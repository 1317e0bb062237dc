/*
 * Reads the screen's query arguments from the navigation bundle; each value is null when it is
 * absent, is not a valid integer, or, for guide types, matches no GuideType rawValue.
 */
package com.calretix.ember.presentation.screens.home_guides

import android.os.Bundle
import com.calretix.ember.data.models.guide.GuideType

internal class HomeGuidesScreenRouteArgs(
    bundle: Bundle?
) {
    val homeID = bundle?.getString("homeID")?.toIntOrNull()
    val guideType = bundle?.getString("guideType")?.toIntOrNull()?.let { guideType ->
        GuideType.values().find { it.rawValue == guideType }
    }
    val excludingGuideType = bundle?.getString("excludingGuideType")?.toIntOrNull()?.let { guideType ->
        GuideType.values().find { it.rawValue == guideType }
    }
}
