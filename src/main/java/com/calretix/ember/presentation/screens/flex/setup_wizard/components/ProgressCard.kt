/*
 * Renders one step of a multi-step setup as a Material card that switches between a compact
 * summary and a full panel with a description, caller-supplied content and action buttons. Three
 * flags drive the look independently. `expanded` picks title size and colour, card elevation,
 * opacity, and which description is shown. `enabled` controls clickability and the icon circle
 * colour. `completed` animates an element pinned to the card's top-end corner. The composable
 * holds no state of its own, so the caller must change these flags to move a step between states.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProgressCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = true,
    completed: Boolean = false,
    icon: EMIcon,
    title: String,
    previewDescription: String,
    description: String,
    primaryButton: String,
    secondaryButton: String? = null,
    onClick: (() -> Unit)? = null,
    primaryButtonOnClick: (() -> Unit)? = null,
    secondaryButtonOnClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    // The outer Box lets the completion element overlap the card's corner instead of being laid
    // out inside it.
    Box(modifier = modifier) {
        Card(
            onClick = onClick ?: {},
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            backgroundColor = grey100,
            elevation = if (expanded) 8.dp else 2.dp,
        ) {
            Column(
                modifier = Modifier
                    .alpha(if (expanded) 1f else 0.65f)
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .background(
                                color = if (enabled) primary500 else grey500,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        icon.View(
                            modifier = Modifier.size(32.dp),
                            tint = white
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // For example, an expanded card shows a 26sp primary-coloured title, and a
                        // collapsed one shows an 18sp grey title. These explicit values override
                        // the size and colour from `typography.h2`.
                        Text(
                            text = title,
                            color = if (expanded) primary500 else grey500,
                            fontSize = if (expanded) 26.sp else 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = typography.h2
                        )

                        // The short preview text appears only when collapsed. Once expanded, the
                        // full `description` below takes its place, so the two are never shown
                        // together.
                        if (!expanded) {
                            Text(
                                text = previewDescription,
                                color = grey500,
                                style = typography.body1
                            )
                        }
                    }
                }

                // Inside a Column this uses the column-scoped AnimatedVisibility, whose default
                // enter and exit effects fade while expanding or shrinking vertically. The body is
                // composed only while visible or while the exit animation runs.
                AnimatedVisibility(visible = expanded) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = description,
                            color = grey500,
                            lineHeight = 22.sp,
                            style = typography.body1
                        )

                        // Caller-supplied content sits between the description and the buttons,
                        // and it inherits the 16dp spacing of this column.
                        content()

                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The primary button is always present whenever the card is expanded.
                            // A null handler turns it into a button that does nothing when
                            // pressed.
                            EMButton(
                                onClick = primaryButtonOnClick ?: {},
                                text = primaryButton
                            )

                            // A secondary button is drawn only when a label is given. Its colours
                            // are inverted: a white background with primary-coloured text, which
                            // sets it apart from the primary action.
                            if (secondaryButton != null) {
                                EMButton(
                                    onClick = secondaryButtonOnClick ?: {},
                                    text = secondaryButton,
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = white,
                                        contentColor = primary500
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // The element is aligned to the Box's top-end corner and shifted 8dp right and 8dp up, so
        // it hangs over the card's edge. It grows from its centre and fades in when `completed`
        // becomes true, and reverses when it turns false.
        AnimatedVisibility(
            visible = completed,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 8.dp, y = (-8).dp),
            enter = expandIn(
                expandFrom = Alignment.Center,
            ) + fadeIn(),
            exit = shrinkOut(
                shrinkTowards = Alignment.Center
            ) + fadeOut(),
        ) {
        }
    }
}

/**
 * The preview relies on the defaults: the card is enabled and expanded, not completed, and has no
 * click handlers. Both buttons therefore render but do nothing when pressed.
 */
@Preview
@Composable
fun ProgressCard_Preview() {
    EmberTheme {
        ProgressCard(
            icon = EMIcon.check,
            title = "Allow battery optimization",
            previewDescription = "Ensure that Ember can run in background mode for an uninterrupted listening experience.",
            description = "Ensure that Ember can run in background mode for an uninterrupted listening experience. This is essential for playing your Local Files and Internet Radios with low latency",
            primaryButton = "Allow",
            secondaryButton = "Skip",
        )
    }
}
