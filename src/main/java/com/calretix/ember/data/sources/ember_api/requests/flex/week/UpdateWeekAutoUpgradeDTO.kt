/*
 * Carries a single boolean auto_upgrade flag for a week update request.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.week

data class UpdateWeekAutoUpgradeDTO(val auto_upgrade: Boolean)
