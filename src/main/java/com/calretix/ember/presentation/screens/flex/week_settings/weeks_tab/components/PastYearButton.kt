/*
 * Shows past years as equal-width grey buttons, three to a row, inside a lazy list.
 * pastYearButtonsRows splits the years into chunks of pastYearsPerRow and adds one lazy item per
 * chunk. Each chunk becomes a row of PastYearButton calls, and each button passes its own year to
 * the shared onClick. Weighted spacers pad short rows so their buttons stay as wide as those in
 * full rows.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey200
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.typography

/**
 * The chunk size and the spacer count both come from this value, so changing it keeps rows
 * aligned.
 */
private const val pastYearsPerRow = 3

@Composable
fun PastYearButton(
    modifier: Modifier = Modifier,
    year: Int,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = grey200,
            contentColor = grey700,
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 8.dp
        )
    ) {
        // Filling the button's width and centering the text keeps the year centered in the
        // button's share of the row.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "$year",
            style = typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Must be called inside a LazyColumn or LazyRow builder, because it only adds items to that scope.
 */
fun LazyListScope.pastYearButtonsRows(
    years: List<Int>,
    onClick: (Int) -> Unit
) {
    // Chunking keeps the years in order, and only the last chunk can be short. An empty list adds
    // no items.
    val rows = years.chunked(pastYearsPerRow)
    rows.forEachIndexed { index, chunkedYears ->
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                chunkedYears.forEach {
                    // With a weight of 1, each button gets an equal share of the row after the
                    // 16dp gaps.
                    PastYearButton(
                        modifier = Modifier.weight(1F),
                        year = it,
                        onClick = { onClick(it) }
                    )
                }
                // every short row gets filler spacers, the first row included
                repeat(pastYearsPerRow - chunkedYears.size) {
                    // With four years, the second row holds only 2023, so 3 - 1 = 2 spacers keep
                    // 2023 at one third of the width.
                    Spacer(modifier = Modifier.weight(1F))
                }
            }
        }
    }
}

@Preview
@Composable
fun PastYearButton_Preview() {
    EmberTheme {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            pastYearButtonsRows(listOf(2020, 2021, 2022, 2023)) { }
        }
    }
}
