/*
 * Draws a small black pill, 80 by 4 dp with 8 dp rounded corners, as a plain visual marker with no
 * gesture handling of its own.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.black

/**
 * The caller's modifier comes first, so a size it sets limits the fixed 80 by 4 dp, and any
 * padding it adds lies outside the black fill.
 */
@Composable
fun ModalDragIndicator(modifier: Modifier = Modifier) =
    Box(
        modifier =
            modifier
                .width(80.dp)
                .height(4.dp)
                .background(
                    black,
                    shape = RoundedCornerShape(8.dp),
                ),
    )
