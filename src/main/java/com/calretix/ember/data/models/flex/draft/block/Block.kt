/*
 * Extends the flex Block of the same simple name, which is why the supertype is fully qualified.
 * It passes id, start, end and rank up, and adds a status plus nullable draft fields.
 */
package com.calretix.ember.data.models.flex.draft.block

import java.time.LocalDate

data class Block(
    override val id: Int,
    override val start: LocalDate,
    override val end: LocalDate,
    override val rank: Int,
    val status: Status,
    val autoDraft: Boolean?,
    val draftRound: Int?,
    val groupID: String?,
    val pickNumber: Int?,
    val autoUpgrade: Boolean?,
    val wishID: String?,
    val updatedBy: String?,
    val updatedOn: LocalDate?
) : com.calretix.ember.data.models.flex.Block(id, start, end, rank)
