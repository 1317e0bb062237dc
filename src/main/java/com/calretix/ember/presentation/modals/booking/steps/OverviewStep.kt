package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Concierge
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import java.time.LocalDate

@Preview(showBackground = true)
@Composable
fun Preview() {
    // Stays false until EmojiCompatPreviewInit calls back. Until then only the placeholder text
    // renders.
    var ready by remember { mutableStateOf(false) }

    EmojiCompatPreviewInit { ready = true }

    val cleaningOption1 = CleaningOption(100f, CleaningOption.Type.PRO_CLEAN)
    val concierge = Concierge("Alfred Pennyworth", "1234567890", "jeeves@example.com")

    val home = createMockHome(
        1,
        cleaningOptions = listOf(cleaningOption1),
        conciergeModel = concierge
    )

    // Cleaning cost and type come from the home's single cleaning option, so the stay and home
    // agree.
    val stay = createMockStay(
        homeId = home.id,
        checkInDate = LocalDate.now(),
        checkOutDate = LocalDate.now().plusDays(10),
        cleaningCost = cleaningOption1.fee,
        cleaningType = cleaningOption1.type,
        isBlocked = true,
    )

    if (ready) {
        PreviewStepScaffold(
            OverviewStep(
                stay = stay,
                home = home,
                extended = true,
            )
        )
    } else {
        Text("Interactive mode required")
    }
}
