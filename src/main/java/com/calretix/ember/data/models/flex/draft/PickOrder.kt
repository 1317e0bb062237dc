/*
 * One pick slot, matched to blocks by its id rather than draftPosition.
 */
package com.calretix.ember.data.models.flex.draft

import com.calretix.ember.common.Identifiable

data class PickOrder(
    override val id: Int,
    val groupID: String,
    val draftPosition: Int
): Identifiable<Int>
