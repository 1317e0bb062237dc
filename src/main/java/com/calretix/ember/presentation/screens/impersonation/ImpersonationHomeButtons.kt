/*
 * Shows a padded column of tappable homes labeled by id and name, with dividers between them, and
 * passes the tapped home to the caller's callback. Reading the list from mutable state inside
 * composition redraws it when that state changes.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.home.Home

@Composable
internal fun ImpersonationHomeButtons(filteredHomes: MutableState<List<Home>>, homeOnClick: (data: Home) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        filteredHomes.value.forEachIndexed { index, home ->
            TextButton(onClick = { homeOnClick(home) }) { HomeButtonLabel(home) }
            // Dividers go only between entries: with three homes, indices 0 and 1 get one and
            // index 2 none; an empty list draws nothing.
            if (index < filteredHomes.value.size - 1) {
                Divider(modifier = Modifier.padding(horizontal = 8.dp))
            }
        }
    }
}

/**
 * The home's id and name, as the home list shows them.
 */
@Composable
internal fun HomeButtonLabel(home: Home) {
    Text("${home.id}  ${home.name}")
}
