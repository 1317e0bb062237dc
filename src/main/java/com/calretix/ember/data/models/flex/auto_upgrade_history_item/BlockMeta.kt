/*
 * Identifies a block with its rank and an optional pick number.
 */
package com.calretix.ember.data.models.flex.auto_upgrade_history_item

import com.calretix.ember.common.Identifiable

data class BlockMeta(override val id: Int, val rank: Int, val pickNumber: Int?) : Identifiable<Int>
