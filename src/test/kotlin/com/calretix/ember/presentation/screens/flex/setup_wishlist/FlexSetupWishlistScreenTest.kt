/*
 * Renders the wishlist screen with a one-block draft and a single wish for that block, then checks
 * the select-and-remove flow end to end. The delegate only records deleted wish IDs. The test
 * expects the header counter to drop from one wish to none once Remove completes.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.debug.createMockFlexWish
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexSetupWishlistScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aWishOnTheListCanBeSelectedAndRemoved() {
        val base = createMockFlexDraft()
        // Rank 17 is what the wish row shows as "# 17", which the test uses to find and select it.
        val draft = base.copy(blocks = listOf(createMockFlexDraftBlock(id = 8, rank = 17)))
        val wish = createMockFlexWish(draft = draft, targetBlockID = 8)
        val deleted = mutableListOf<String>()

        compose.setContent {
            FlexSetupWishlistScreen(
                state = rememberFlexSetupWishlistScreenState(
                    blocks = draft.blocks!!.map { createMockFlexBlock(it) },
                    rentedNights = emptyList(),
                    draft = draft,
                    wishes = listOf(wish),
                    weeks = emptyList(),
                    delegate = object : FlexSetupWishlistScreenDelegate {
                        override fun nextOnClick() {}
                        override fun cancelOnClick() {}
                        override fun showError(error: ClientError) {}
                        override suspend fun markAsDone() {}
                        // Always returns the same wish; this test never creates one.
                        override suspend fun createWish(targetBlockID: Int, offerBlockIDs: List<Int>): Wish = wish
                        override suspend fun deleteWish(wishID: String) {
                            deleted += wishID
                        }
                    },
                ),
            )
        }

        // The header text must match exactly, including the two spaces on each side of the middle
        // dot, and the count is shown over a total of 3.
        compose.onNodeWithText("Wish List Weeks  ·  1/3").assertExists()
        // A click on the row selects the wish, which makes the Remove action available.
        compose.onNodeWithText("# 17", substring = true).performClick()
        compose.onNodeWithText("Remove").performClick()
        // Lets the suspend deleteWish launched by Remove finish before the assertions.
        compose.waitForIdle()

        assertEquals(listOf(wish.id), deleted)
        // The screen drops the wish from its own list after the delegate returns, so the counter
        // reads 0.
        compose.onNodeWithText("Wish List Weeks  ·  0/3").assertExists()
    }
}
