/*
 * Converts flex metadata to the model, passing the video links through unchanged and mapping the
 * management type string to an enum.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.FlexManagementType
import com.calretix.ember.data.models.home.FlexMeta

/**
 * Extension properties on String's companion name the two management type strings that the when
 * below recognises.
 */
private val String.Companion.managementTypeEmber: String
    get() = "ember"

private val String.Companion.managementTypeThirdParty: String
    get() = "third_party"

fun FlexMetaDTO.toFlexMeta(): FlexMeta {
    return FlexMeta(
        videoURL = video_url,
        videoThumbnailURL = video_thumbnail,
        managementType = when (mgmt_type) {
            // Matching is exact and case sensitive, so null or any other string falls to the else
            // branch and becomes EMBER.
            String.managementTypeEmber -> FlexManagementType.EMBER
            String.managementTypeThirdParty -> FlexManagementType.THIRD_PARTY
            else -> FlexManagementType.EMBER
        }
    )
}
