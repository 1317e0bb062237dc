/*
 * Renders the home details header, checks its facts line, then taps the map icon and checks the
 * intent it starts. That intent must be ACTION_VIEW with a geo URI that queries the home's
 * formatted address.
 */
package com.calretix.ember.presentation.modals.home_details

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.modals.home_details.components.HomeDetailsHeader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeDetailsHeaderTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun mapButtonOpensTheMapAppAtTheHomesAddressAndTheFactsLineCountsHalfBaths() {
        // Two full baths plus one half bath should read as 2.5. A square footage of 1250.9 should
        // show as 1250, cut off rather than rounded.
        val home = createMockHome(bedrooms = 3, fullBaths = 2, halfBaths = 1, squareFeet = 1250.9)
        compose.setContent { HomeDetailsHeader(home = home) }

        // The facts are joined by bullet characters, and the whole line must match exactly.
        compose.onNodeWithText("3 bedrooms \u2022 2.5 bathrooms \u2022 1250 Sq. Ft.").assertExists()
        compose.onNodeWithContentDescription("Map icon").performClick()
        compose.waitForIdle()

        // Robolectric records the intent instead of launching a map app, so the test can read it
        // back.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The 0,0 coordinates come with a q query that carries the address.
        assertEquals(Uri.parse("geo:0,0?q=${home.formattedAddress}"), intent.data)
    }
}
