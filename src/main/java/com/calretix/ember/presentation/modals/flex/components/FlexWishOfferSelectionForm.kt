package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.ui.graphics.Color
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.primary500
import java.time.LocalDate

class FlexWishOfferSelectionForm {

    data class Offerable(
        val id: Int,
        val start: LocalDate,
        val end: LocalDate,
        val rank: Int,
        val pickNumber: Int?,
        val disabledReason: DisabledReason?,
    ) {

        /**
         * Each reason drives a label, colour, error title and body. Every getter uses an
         * exhaustive when, so a new case must add a branch to all four.
         */
        enum class DisabledReason {

            STAY,

            RENTED;

            val leadingLabel: String
                get() = when (this) {
                    STAY -> String.stayDisabledLab
                    RENTED -> String.rentedDisabledLab
                }

            val leadingLabelColor: Color
                get() = when (this) {
                    STAY -> primary500
                    RENTED -> flexWeekMixBackground2
                }

            val errorTitle: String
                get() = when (this) {
                    STAY -> String.stayErrorTitle
                    RENTED -> String.rentedErrorTitle
                }

            val errorBody: String
                get() = when (this) {
                    STAY -> String.stayErrorBody
                    RENTED -> String.rentedErrorBody
                }

            companion object {

                // A rented night inside the block wins over a stay set on the matching week.
                fun forBlock(
                    block: com.calretix.ember.data.models.flex.Block,
                    rentedNights: List<LocalDate>,
                    weeks: List<Week>,
                ): DisabledReason? = when {
                    // Any single date of the block that appears in rentedNights is enough. The
                    // `in` check scans the list once per date.
                    block.start.datesBetween(block.end, false).any { it in rentedNights } -> RENTED
                    // Only the first week whose blockID matches is checked. With no match, or null
                    // nights, the `== true` yields false, so the result is null.
                    weeks.firstOrNull { it.id.blockID == block.id }?.nights?.any { it.setting == Setting.STAY } == true -> STAY
                    else -> null
                }
            }
        }

        companion object {

            /**
             * The id comes from the week's blockID, the same key forBlock matches on. Leaving the
             * reason null keeps the entry selectable.
             */
            fun from(week: Week, disabledReason: DisabledReason? = null) = Offerable(
                id = week.id.blockID,
                start = week.start,
                end = week.end,
                rank = week.rank,
                pickNumber = week.pick,
                disabledReason = disabledReason,
            )

            fun from(draftBlock: Block, disabledReason: DisabledReason? = null) = Offerable(
                id = draftBlock.id,
                start = draftBlock.start,
                end = draftBlock.end,
                rank = draftBlock.rank,
                pickNumber = draftBlock.pickNumber,
                disabledReason = disabledReason,
            )
        }
    }
}
