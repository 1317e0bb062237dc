/*
 * Response shape that holds three optional raw status strings for a draft group.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft.group

data class FlowDTO(val wish: String?, val auto_upgrade: String?, val week_mix: String?)
