/*
 * Six constants with no data; their ordinals follow declaration order.
 */
package com.calretix.ember.data.models.stay

enum class ChecklistStatus {
    NOT_IN_STAY,
    CHECK_IN_DAY,
    PENDING_CHECK_IN,
    CHECK_OUT_DAY,
    PENDING_CHECK_OUT,
    IN_STAY
}
