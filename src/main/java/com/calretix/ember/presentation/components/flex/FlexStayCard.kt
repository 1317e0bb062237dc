package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate

/**
 * One stay as a card: its check-in and check-out as a FlexDateRange and, when set, the name of its
 * cleaning option at the trailing edge. With a null onClick the card is not tappable.
 */
@Composable
fun FlexStayCard(
    modifier: Modifier = Modifier,
    checkIn: LocalDate,
    checkOut: LocalDate,
    cleanOpt: CleaningOption.Type? = null,
    onClick: (() -> Unit)? = null
) {
    FlexSelectableCard(
        modifier = modifier.fillMaxWidth(),
        selected = false,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            FlexDateRange(start = checkIn, end = checkOut)
            Spacer(Modifier.weight(1f))
            if (cleanOpt != null) {
                Text(
                    text = cleanOpt.defaultName,
                    style = typography.subtitle1,
                    color = grey500
                )
            }
        }
    }
}
