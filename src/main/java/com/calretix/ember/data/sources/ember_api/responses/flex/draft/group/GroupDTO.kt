/*
 * Response shape for one draft group, with dates as strings and flow, rating and comments possibly
 * absent.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft.group

data class GroupDTO(val _id: String,
                    val start: String,
                    val end: String,
                    val draft_position: Int,
                    val flow: FlowDTO?,
                    val rating: Int?,
                    val comments: String?)
