/*
 * Holds one wish for a home and year: a target block, the offered blocks, and an optional draft
 * position and accepted block.
 */
package com.calretix.ember.data.models.flex.wish

import com.calretix.ember.common.Identifiable

data class Wish(
    override val id: String,
    val homeID: Int,
    val year: Int,
    val status: Status,
    val targetBlockID: Int,
    val offerBlockIDs: List<Int>,
    val draftPosition: Int?,
    val acceptedBlockID: Int?
) : Identifiable<String>
