/*
 * Shows a confirmation prompt before a week's type is changed: a highlighted message box above a
 * row with Cancel and Continue buttons. Each subclass supplies only its message text, which is
 * built from a count by the String companion extensions. The shared View composable handles all
 * layout. The caller passes the two click handlers and a loading flag, which disables Cancel and
 * is forwarded to Continue.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.ui.theme.error100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Sealed, so the only prompt kinds are the two nested data classes. Each one computes its title
 * once, when it is constructed.
 */
sealed class Prompt {
    abstract val title: String

    /**
     * Both handlers default to null, and then tapping a button does nothing. The lambdas call them
     * with ?.invoke, so EMButton always receives a non-null onClick.
     */
    @Composable
    fun View(
        loading: Boolean = false,
        cancelOnClick: (() -> Unit)? = null,
        continueOnClick: (() -> Unit)? = null
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(error100, RoundedCornerShape(4.dp))
                    .padding(16.dp),
                color = grey500,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = typography.body1
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cancel is disabled while loading, so it cannot fire while the pending action
                // runs. Giving both buttons weight(1f) splits the row width evenly between them.
                EMButton(
                    onClick = { cancelOnClick?.invoke() },
                    modifier = Modifier.weight(1f),
                    enabled = !loading,
                    text = String.cancelBtn,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = white,
                        contentColor = primary500
                    )
                )
                // Continue is given no enabled flag here. Whether it blocks clicks while loading
                // depends on how EMButton handles its loading parameter.
                EMButton(
                    onClick = { continueOnClick?.invoke() },
                    modifier = Modifier.weight(1f),
                    text = String.continueBtn,
                    loading = loading
                )
            }
        }
    }

    /**
     * For example, CreateStay(7) produces a title describing a single 7-night stay.
     */
    data class CreateStay(val nights: Int) : Prompt() {
        override val title = String.createStayPrompt(nights)
    }

    data class CancelStay(val stays: Int) : Prompt() {
        override val title = String.cancelStayPrompt(stays)
    }
}
