/*
 * Pairs a flex Block with an optional reason it cannot be chosen, and uses the block's id as the
 * item id. DisabledReason maps each case to an error title, an error body, a leading label and a
 * label colour, using generic texts where a case has none of its own.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist.components

import androidx.compose.ui.graphics.Color
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.orange
import com.calretix.ember.presentation.ui.theme.primary500

data class WishSelectionListItem(
    val block: Block,
    val disabledReason: DisabledReason? = null
) {
    val id
        get() = block.id

    enum class DisabledReason {
        RENTED,
        OWNED,
        GRANTED;

        /**
         * Only OWNED has its own title; RENTED and GRANTED share the generic one.
         */
        val errorTitle: String
            get() = when (this) {
                OWNED -> String.ownWeekDisabledTitle
                else -> String.genericDisabledTitle
            }

        /**
         * GRANTED falls back to the generic body.
         */
        val errorBody: String
            get() = when (this) {
                OWNED -> String.ownWeekDisabledBody
                RENTED -> String.rentedDisabledBody
                else -> String.genericDisabledBody
            }

        /**
         * Lists all three cases with no else branch, so a new case needs a branch here and in
         * leadingLabelColor before the code compiles.
         */
        val leadingLabel: String
            get() = when (this) {
                OWNED -> String.ownWeekDisabledLab
                RENTED -> String.rentedDisabledLab
                GRANTED -> String.grantedDisabledLab
            }

        val leadingLabelColor: Color
            get() = when (this) {
                OWNED -> primary500
                RENTED -> flexWeekMixBackground2
                GRANTED -> orange
            }
    }
}
