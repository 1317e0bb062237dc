/*
 * Holds the video links and the management type string from the response.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

data class FlexMetaDTO(
    val video_url: String?,
    val video_thumbnail: String?,
    val mgmt_type: String?
)
