/*
 * Shows one fixed error sentence, centred and grey, as a lazy list item, using the theme body1
 * style with only colour and alignment overridden.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * The LazyItemScope receiver limits calls to code running inside a lazy list item.
 */
@Composable
fun LazyItemScope.ErrorMessage() =
    Text(
        text = "Something has gone wrong on our end. Please try again.",
        modifier = Modifier.padding(horizontal = 24.dp),
        style = typography.body1.copy(color = grey500, textAlign = TextAlign.Center)
    )
