/*
 * Names the three draft steps whose progress Flow tracks.
 */
package com.calretix.ember.data.models.flex.draft.group

enum class FlowType {
    WISH,
    AUTO_UPGRADE,
    WEEK_MIX
}
