/*
 * Draft group with a zoned time window, a draft position and step progress, identified by a String
 * id through Identifiable.
 */
package com.calretix.ember.data.models.flex.draft.group

import com.calretix.ember.common.Identifiable
import java.time.ZonedDateTime

data class Group(
    override val id: String,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val draftPosition: Int,
    val flow: Flow,
    val rating: Int?,
    val comments: String?
) : Identifiable<String>
