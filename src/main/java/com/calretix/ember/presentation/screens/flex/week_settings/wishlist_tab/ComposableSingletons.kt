/*
 * Builds a composable that feeds mock data into WishlistTab, wrapped in
 * FlexWishSelectionOverlayContainer. One mock home yields five completed drafts, one per year from
 * the current year on. Their blocks and random open wishes are derived from those drafts and kept
 * by remember. Clicking a wish stores the matching block in showBlock, which the container
 * receives as its selected block. The close callback clears it back to null.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.calretix.ember.data.models.flex.Block as FlexBlock
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.flex.FlexWishSelectionOverlayContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

object ComposableSingletonsWishlistTab {
    internal val `lambda-1`: @Composable () -> Unit = {
        val currentDate = remember { LocalDate.now() }
        val home = remember { createMockHome() }

        val drafts = remember {
            // next() moves strictly forward, so if January 1 is itself a Tuesday the draft starts
            // January 8. The result always stays in the same calendar year, so the five year keys
            // used below are distinct.
            val years = (0..4).map { offset ->
                LocalDate.of(currentDate.year + offset, 1, 1)
                    .with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
            }

            years.map { startOfDraft ->
                val draft = createMockFlexDraft(
                    home = home,
                    status = Status.COMPLETE,
                    weekStart = startOfDraft,
                    year = startOfDraft.year
                )
                // The list keeps the value returned by mockSelectAllPicks rather than the draft
                // built just above.
                draft.mockSelectAllPicks(home.users.first())
            }
        }

        val blocksByYear = remember {
            drafts.associate { draft ->
                val allBlocks = draft.blocks ?: emptyList()
                // A draft with null blocks maps its year to an empty list instead of being
                // dropped.
                draft.year to allBlocks.map { bkdBlock ->
                    createMockFlexBlock(bkdBlock)
                }
            }
        }

        // Up to three random unpicked blocks per year become open wishes
        val wishlists = remember {
            // The shuffle runs only once inside remember, so the chosen wishes stay the same
            // across recompositions.
            drafts.associate { draft ->
                val wishedBlocks = (draft.blocks ?: emptyList())
                    .filter { it.pickNumber == null }
                    .shuffled()
                    .take(3)

                // Each wish's targetBlockID is an unpicked block of that year, and the click
                // handler looks it up by year and id in blocksByYear.
                draft.year to wishedBlocks.map { block ->
                    createMockFlexWish(
                        draft = draft,
                        status = com.calretix.ember.data.models.flex.wish.Status.OPEN,
                        targetBlockID = block.id
                    )
                }
            }
        }
        var showBlock by remember { mutableStateOf<FlexBlock?>(null) }

        FlexWishSelectionOverlayContainer(
            selectedBlock = showBlock,
            closeOnClick = { showBlock = null },
            content = {
                WishlistTab(
                    drafts = drafts.groupBy { it.year },
                    wishlists = wishlists,
                    blocks = blocksByYear,
                    wishOnClick = { wish ->
                        showBlock = blocksByYear[wish.year]?.find { it.id == wish.targetBlockID }
                    }
                )
            }
        )
    }
}
