package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.ui.graphics.Color
import com.calretix.ember.presentation.ui.theme.primary500

/**
 * Reason a block is shown as disabled, with the label and color to display on it.
 */
enum class DisabledReason {
    ALREADY_OWNED_BY_SELF {
        override val label: String
            get() = String.alreadyOwnedBySelf

        override val labelColor: Color
            get() = primary500
    };

    /**
     * Each constant must supply both label and labelColor; here both are getters, evaluated on
     * each read.
     */
    abstract val label: String

    abstract val labelColor: Color
}
