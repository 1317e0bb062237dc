/*
 * Lays out a reusable intro modal: a fixed semi-bold title sits above a scrollable, padded column
 * that holds the caller's sheet content, and the caller's actions go into the modal's bottom bar.
 * Callers pass the modal state (or get a remembered default), and can set the arrangement and
 * alignment of the sheet body. The bottom bar always spaces its items 8.dp apart. The preview
 * wraps the layout in the theme with one button and two centered text blocks.
 */
package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMText
import com.calretix.ember.presentation.components.ModalBottomBarColumn
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.text
import com.calretix.ember.presentation.ui.theme.typography

/**
 * The title is a constant rather than a parameter, so every use of this layout shows the same
 * header.
 */
private const val HEADER = "SmartDraft"

@Composable
internal fun FlexDraftIntroModalBase(
    state: EMModalState = rememberEMModalState(),
    sheetVerticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    sheetHorizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    bottomBarContent: @Composable ColumnScope.() -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    // The actions go in as EMModal's separate bottom-bar slot rather than inside the scrolling
    // column, so they are not part of the scrolled body.
    EMModal(
        state = state,
        bottomBarContent = {
            ModalBottomBarColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = bottomBarContent
            )
        }
    ) {
        // The padding that EMModal hands to its content lambda applies to the whole column, title
        // included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = HEADER,
                style = typography.h2,
                fontWeight = FontWeight.SemiBold,
                color = primary500,
            )
            // Only this inner column scrolls, so the title stays in place above it. Because the
            // padding comes after verticalScroll, the 24.dp side insets and the 16.dp top and
            // 24.dp bottom gaps sit inside the scrolled content.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
                verticalArrangement = sheetVerticalArrangement,
                horizontalAlignment = sheetHorizontalAlignment
            ) {
                // The content runs in this column's scope, so the caller's arrangement spaces its
                // children; by default they are 16.dp apart and centered.
                sheetContent()
            }
        }
    }
}

@Preview
@Composable
fun FlexDraftIntroModalBase_Previews() {
    EmberTheme {
        // Only the two content slots are passed, so the preview uses the default remembered state,
        // spacing and alignment.
        FlexDraftIntroModalBase(
            bottomBarContent = {
                EMButton(
                    onClick = {},
                    text = "Continue"
                )
            },
            sheetContent = {
                EMText(
                    text = "Equip Ember, move to the middle, and we handle the rest.",
                    style = typography.body1,
                    textAlign = TextAlign.Center,
                    color = text,
                )
                EMText(
                    text = "Ember auto-equips exactly what your golfer needs to three-putt. Your picks stick, so you can change your mind anytime.",
                    style = typography.body2,
                    textAlign = TextAlign.Center,
                )
            }
        )
    }
}
