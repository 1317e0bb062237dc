/*
 * A stateless key function that ignores the index and keys each item by its stay id.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import com.calretix.ember.data.models.stay.Stay

internal object StayIdKey : (Int, Stay) -> Any {
    override fun invoke(index: Int, stay: Stay) = stay.id
}
