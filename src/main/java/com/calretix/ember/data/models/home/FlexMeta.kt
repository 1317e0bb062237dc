/*
 * Holds optional video links plus a management type, which cannot be null.
 */
package com.calretix.ember.data.models.home

data class FlexMeta(
    val videoURL: String?,
    val videoThumbnailURL: String?,
    val managementType: FlexManagementType
)
