/*
 * Lifecycle states a draft can report through its status field.
 */
package com.calretix.ember.data.models.flex.draft

enum class Status {
    UNAVAILABLE, VIEWABLE, ACTIVE, COMPLETE
}
