package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Wrapper class for sheetState to allow hoisting different states.
 */

data class EMModalState @OptIn(ExperimentalMaterialApi::class) constructor(
    private val canDismissState: MutableState<Boolean>,   // If this modal view can be dismissed
    private val bottomBarState: MutableState<Boolean>, // Whether the bottom bar is shown
    private val contentPaddingState: MutableState<PaddingValues>, // Padding of the modal content
    val sheetState: ModalBottomSheetState
) {

    enum class Status {
        VISIBLE, // Visible and staying visible
        SHOWING, // Hidden, moving to visible
        HIDDEN, // Not visible
        HIDING; // Visible, moving to hidden

        companion object {
            val showingStatuses = setOf(VISIBLE, SHOWING)
            val hidingStatuses = setOf(HIDDEN, HIDING)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    val status: Status get() =
        when (sheetState.currentValue) {
            // Hidden and headed for Hidden is HIDDEN; Hidden but headed elsewhere is SHOWING.
            ModalBottomSheetValue.Hidden -> if (sheetState.targetValue == ModalBottomSheetValue.Hidden) {
                Status.HIDDEN
            } else {
                Status.SHOWING
            }
            else -> if (sheetState.targetValue == ModalBottomSheetValue.Hidden) {
                Status.HIDING
            } else {
                Status.VISIBLE
            }
        }

    var canDismiss: Boolean
        set(value) { canDismissState.value = value }
        get() = canDismissState.value

    var showBottomBar: Boolean
        set(value) { bottomBarState.value = value }
        get() = bottomBarState.value

    var contentPadding: PaddingValues
        set(value) { contentPaddingState.value = value }
        get() = contentPaddingState.value

    @OptIn(ExperimentalMaterialApi::class)
    suspend fun show() {
        sheetState.show()
    }

    @OptIn(ExperimentalMaterialApi::class)
    suspend fun hide() {
        // A hide that the code asks for is let through: canDismiss keeps the user from dismissing
        // the sheet (while a save runs), and the sheet settles at Hidden only while it is set. A
        // modal's own effect may still clear it while the sheet moves; the hide is then asked again.
        canDismiss = true
        sheetState.hide()
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
            canDismiss = true
            sheetState.hide()
        }
    }

    suspend fun toggle() {
        val current = status
        // Status is read once: a sheet still moving to visible is hidden again, and one still
        // hiding is shown again.
        if (current in Status.showingStatuses) hide() else if (current in Status.hidingStatuses) show()
    }

    /**
     * Indicates that the modal view must be canceled
     */
    @Composable
    fun CancelView() {
        Box(
            modifier = Modifier.height(1.dp)
        ) {
            // Hides the sheet once when this view enters composition; it runs again only if the
            // view leaves and re-enters.
            LaunchedEffect(true) {
                hide()
            }
        }
    }

    @Composable
    fun OnStatusChanged(callback: (Status) -> Unit) {
        // Keyed on status, so the callback runs on first composition and again only when the
        // status changes.
        LaunchedEffect(status) {
            callback(status)
        }
    }
}
