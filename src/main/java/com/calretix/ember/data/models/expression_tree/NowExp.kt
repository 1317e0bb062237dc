/*
 * Captures the current local date-time once at construction, stored in UTC, printed @now.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.LocalDateTime

class NowExp : Scalar(LocalDateTime.now()) {
    override fun toString() = "@now"
}
