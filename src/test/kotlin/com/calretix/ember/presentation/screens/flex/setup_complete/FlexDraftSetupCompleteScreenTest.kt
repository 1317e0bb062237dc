/*
 * Checks how the setup-complete screen gates its save button on the rating. With a rating of 3 the
 * button stays disabled until the comment field has text, and the save lambda then gets the rating
 * with the typed comment. With a rating of 4 the button is enabled at once.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexDraftSetupCompleteScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aRatingBelowFourNeedsACommentBeforeTheDraftIsSaved() {
        // The rating is nullable in the save callback, so the pair type is spelled out to match
        // it.
        val saved = mutableListOf<Pair<Int?, String>>()
        compose.setContent {
            FlexDraftSetupCompleteScreen(year = 2027, initialRating = 3, save = { rating, comments -> saved += rating to comments })
        }
        val save = compose.onNodeWithText("Back to Home Page")

        save.assertIsNotEnabled()
        // The comment field may lie outside the visible area, so the scrollable container is
        // scrolled to the first node that accepts text before typing.
        compose.onNode(hasScrollAction()).performScrollToNode(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("Too few summer weeks")
        save.assertIsEnabled().performClick()
        compose.waitForIdle()

        // Exactly one save, carrying the initial rating and the comment text unchanged.
        assertEquals(listOf<Pair<Int?, String>>(3 to "Too few summer weeks"), saved)
    }

    @Test
    fun aRatingOfFourOrMoreSavesWithoutAComment() {
        compose.setContent { FlexDraftSetupCompleteScreen(year = 2027, initialRating = 4, save = { _, _ -> }) }

        compose.onNodeWithText("Back to Home Page").assertIsEnabled()
    }
}
