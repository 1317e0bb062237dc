/*
 * Shows a success confirmation: a large green-tinted check icon above a centred title and body.
 * CheckConfirmationView holds only the layout and takes its text from the caller.
 * CheckConfirmationModal places that view inside an EMModal driven by an EMModalState.
 */
package com.calretix.ember.presentation.modals.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.success200

/**
 * Given to the icon as its content description, so accessibility services announce this fixed
 * text.
 */
private const val ICON_ACC_LAB = "Confirmation icon"

@Composable
fun CheckConfirmationView(
    modifier: Modifier = Modifier,
    title: String,
    body: String
) {
    // The two padding calls add up to 24dp on each side, 56dp on top and 24dp at the bottom,
    // because the second call adds no horizontal inset.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .padding(start = 0.dp, top = 56.dp, end = 0.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_circle_check),
            contentDescription = ICON_ACC_LAB,
            modifier = Modifier.size(104.dp),
            tint = success200
        )

        // Filling the width lets TextAlign.Center centre each wrapped line across the whole
        // column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                color = grey700,
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )

            Text(
                text = body,
                color = grey500,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The caller may pass its own modal state; otherwise the one from rememberEMModalState is used.
 */
@Composable
fun CheckConfirmationModal(
    state: EMModalState = rememberEMModalState(),
    title: String,
    body: String
) {
    EMModal(
        state = state,
        false
    ) {
        // No modifier is passed, so the view keeps only its built-in padding.
        CheckConfirmationView(
            title = title,
            body = body
        )
    }
}
