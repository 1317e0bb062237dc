package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/**
 * Static readable lambda
 */
internal val flexDateRangeLambda: @Composable () -> Unit = { FlexDateRange(Modifier.padding(16.dp), LocalDate.now(), LocalDate.now().plusDays(7)) }
