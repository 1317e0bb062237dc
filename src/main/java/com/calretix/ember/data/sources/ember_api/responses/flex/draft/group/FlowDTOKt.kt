/*
 * Looks up the FlowStatus whose rawValue exactly equals the string, or returns null if none
 * matches.
 */
@file:JvmName("FlowDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.draft.group

import com.calretix.ember.data.models.flex.draft.group.FlowStatus

fun String.toFlowStatus(): FlowStatus? = FlowStatus.values().firstOrNull { it.rawValue == this }
