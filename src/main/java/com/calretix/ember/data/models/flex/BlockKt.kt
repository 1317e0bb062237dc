/*
 * Extension properties giving a list's earliest start and the end of its latest-starting block;
 * the nullable form returns null for an empty list, and the other then throws.
 */
@file:JvmName("BlockKt")

package com.calretix.ember.data.models.flex

import java.time.LocalDate

val List<Block>.startEnd: Pair<LocalDate, LocalDate>
    get() {
        return this.startEndOrNull!!
    }
val List<Block>.startEndOrNull: Pair<LocalDate, LocalDate>?
    get() {
    
        val byStart = this.sortedBy { it.start }
    
        val start = byStart
            .firstOrNull()
            ?.start
            ?: return null
        val end = (byStart
            .lastOrNull()
                ?: byStart
                    .firstOrNull())
            ?.end
            ?: return null
    
        return Pair(start, end)
    }
