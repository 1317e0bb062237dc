/*
 * Tracks the progress of three draft steps, each starting as NOT_DONE.
 */
package com.calretix.ember.data.models.flex.draft.group

data class Flow(
    val wish: FlowStatus = FlowStatus.NOT_DONE,
    val autoUpgrade: FlowStatus = FlowStatus.NOT_DONE,
    val weekMix: FlowStatus = FlowStatus.NOT_DONE
)
