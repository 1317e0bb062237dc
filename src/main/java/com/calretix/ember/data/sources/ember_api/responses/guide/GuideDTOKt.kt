/*
 * Converts a GuideDTO into a Guide, turning each category into a Category through toCategory.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide

import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.guide.GuideType

fun GuideDTO.toGuide(): Guide {
    // A type code that matches no GuideType rawValue falls back to GuideType.OTHER instead of
    // failing.
    return Guide(
        id = this._id,
        type = GuideType.values().firstOrNull { it.rawValue == this.type } ?: GuideType.OTHER,
        name = this.name,
        categories = this.categories.map(CategoryDTO::toCategory)
    )
}
