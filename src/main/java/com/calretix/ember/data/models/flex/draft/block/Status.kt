/*
 * Three selection states a draft block can be in.
 */
package com.calretix.ember.data.models.flex.draft.block

enum class Status {
    AVAILABLE,
    SELECTED,
    LOCKED
}
