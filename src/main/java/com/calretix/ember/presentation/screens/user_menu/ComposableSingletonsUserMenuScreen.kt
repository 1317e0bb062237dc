/*
 * Holds a preview composable that shows a fallback text until a callback flips a remembered flag,
 * then shows the user menu built from mock data.
 */
package com.calretix.ember.presentation.screens.user_menu

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.calretix.ember.debug.createMockUser
import com.calretix.ember.extensions.EmojiCompatPreviewInit

// Renders the user menu with a mock user once EmojiCompat has been initialised.
public val userMenuScreenPreviewContent: @Composable () -> Unit =
    @Composable {
        var ready by remember {
            mutableStateOf(false)
        }

        EmojiCompatPreviewInit {
            // Assigning the remembered flag triggers recomposition, so the when below switches to
            // the menu branch.
            ready = true
        }

        when (ready) {
            true -> UserMenuScreen(
                user = createMockUser(),
            )

            false -> Text(text = "Interactive mode required")
        }
    }
