package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton

/**
 * State holder for StayDetailsStep.
 *
 * @property title Title shown by the confirmation step scaffold.
 * @property home  Current home — provides the concierge and the cleaning options
 *                 for their respective sections.
 * @property stay  Current stay — provides the cleaning option shown in the
 *                 cleaning preference row.
 */
data class StayDetailsStepState(
    val title: String,
    val home: Home,
    val stay: Stay,
) {
    /**
     * The bottom bar has a single primary button whose label comes from String.doneBtn in
     * StayDetailsStep.kt.
     */
    @Composable
    fun BottomBarContent(
        modifier: Modifier = Modifier,
        doneOnClick: (() -> Unit)? = null,
    ) {
        ModalBottomBarRow(
            modifier = modifier
        ) {
            // With a null doneOnClick the button is still shown and enabled; tapping it then does
            // nothing.
            PrimaryModalBottomBarButton(
                text = String.doneBtn,
                onClick = {
                    doneOnClick?.invoke()
                }
            )
        }
    }
}
