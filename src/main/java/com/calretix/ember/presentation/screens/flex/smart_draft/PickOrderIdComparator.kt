/*
 * Orders pick orders by ascending id using the standard compareValues helper.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.data.models.flex.draft.PickOrder

class PickOrderIdComparator<T> : Comparator<PickOrder> {
    override fun compare(a: PickOrder, b: PickOrder): Int = compareValues(a.id, b.id)
}
