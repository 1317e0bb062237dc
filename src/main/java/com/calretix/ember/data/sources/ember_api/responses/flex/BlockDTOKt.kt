/*
 * Turns a BlockDTO into the Block model, parsing start and end with toDate.
 */
@file:JvmName("BlockDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.extensions.string.toDate

fun BlockDTO.toBlock(): Block {
    return Block(_id, start.toDate(), end.toDate(), rank)
}
