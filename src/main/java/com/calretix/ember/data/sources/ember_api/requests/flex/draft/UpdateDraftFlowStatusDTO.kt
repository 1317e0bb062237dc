/*
 * Three nullable status strings, and the builder in UpdateDraftFlowStatusDTOKt fills at most one.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.draft

data class UpdateDraftFlowStatusDTO(val wish: String?,
                                    val auto_upgrade: String?,
                                    val week_mix: String?,
)
