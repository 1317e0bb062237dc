/*
 * Copies a BlockMetaDTO's three fields into BlockMeta, keeping a null pick number.
 */
@file:JvmName("BlockMetaDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.auto_upgrade_history_item

import com.calretix.ember.data.models.flex.auto_upgrade_history_item.BlockMeta

fun BlockMetaDTO.toBlockMeta(): BlockMeta {
    return BlockMeta(_id, rank, pick_number)
}
