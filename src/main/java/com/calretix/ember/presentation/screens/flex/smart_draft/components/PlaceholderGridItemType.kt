/*
 * Maps each placeholder state to the card background and the optional suffix that
 * PlaceholderGridItem displays.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import com.calretix.ember.presentation.ui.theme.white

enum class PlaceholderGridItemType {
    REGULAR,
    READY,
    EDITING,
    ;

    val backgroundColor
        get() = when (this) {
            // At 40% alpha, REGULAR looks faded next to the opaque READY and EDITING cards.
            REGULAR -> white.copy(alpha = 0.4f)
            READY, EDITING -> white
        }

    val suffix: String?
        get() = when (this) {
            REGULAR -> null
            READY -> String.readySuffix
            EDITING -> String.editingSuffix
        }
}
