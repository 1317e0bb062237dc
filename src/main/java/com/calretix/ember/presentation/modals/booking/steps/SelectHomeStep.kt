package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Five homes with ids 1 to 5, named "Home 1" to "Home 5", fill the selection list.
    val homes = (1..5).map {
        createMockHome(it, name = "Home $it")
    }

    PreviewStepScaffold(SelectHomeStep(homes = homes))
}
