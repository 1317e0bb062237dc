/*
 * An identified, ranked date block whose LocalDateSpan range is built from the constructor's
 * start..end.
 */
package com.calretix.ember.data.models.flex

import com.calretix.ember.common.Identifiable
import com.calretix.ember.common.LocalDateSpan
import java.time.LocalDate

open class Block(
    override val id: Int,
    open val start: LocalDate,
    open val end: LocalDate,
    open val rank: Int
)
    : LocalDateSpan(start..end), Identifiable<Int>
