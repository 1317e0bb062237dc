/*
 * Builds a flow-status request by placing status.rawValue in the one of three slots that matches
 * the flow type, leaving the others null.
 */
@file:JvmName("UpdateDraftFlowStatusDTOKt")

package com.calretix.ember.data.sources.ember_api.requests.flex.draft

import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType

fun UpdateDraftFlowStatusDTO(type: FlowType, status: FlowStatus): UpdateDraftFlowStatusDTO {
    // For WEEK_MIX, for example, the result is (null, null, rawValue).
    return UpdateDraftFlowStatusDTO(
        if (type == FlowType.WISH) status.rawValue else null,
        if (type == FlowType.AUTO_UPGRADE) status.rawValue else null,
        if (type == FlowType.WEEK_MIX) status.rawValue else null
    )
}
