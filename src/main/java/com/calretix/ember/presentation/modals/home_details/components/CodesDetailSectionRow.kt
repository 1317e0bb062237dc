/*
 * Shows a home's access codes as one row: the front door code and, if there are any lockers, a
 * locker column beside it. CodesDetailSectionRow turns its inputs into lists of display strings
 * and wraps each optional click callback in a non-null lambda. It then hands each list to the
 * private CodesColumn, which stacks a grey title above the code lines and a small info button.
 * Both columns have weight 1f, so they split the width equally; with no lockers, the door column
 * gets all of it.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.home.Locker
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey700

private const val DOOR_TITLE = "Front door code"
private const val LOCKER_TITLE = "Locker info"
private const val INFO_BTN_ACC = "Information icon"

@Composable
fun CodesDetailSectionRow(
    doorCode: String,
    lockers: List<Locker>,
    doorInstructionsOnClick: (() -> Unit)? = null,
    lockerInstructionsOnClick: (() -> Unit)? = null
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.background)
        .padding(horizontal = 24.dp, vertical = 8.dp),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(16.dp)
) {

    // The single door code goes into a one-element list so it renders through the same column as
    // the locker codes. The info button always appears; with a null callback, tapping it does
    // nothing.
    CodesColumn(
        modifier = Modifier.weight(1f),
        title = DOOR_TITLE,
        codes = listOf(doorCode),
        infoOnClick = {
            if (doorInstructionsOnClick != null) {
                doorInstructionsOnClick()
            }
        }
    )

    // An empty locker list leaves out the whole locker column, not just its codes.
    if (lockers.isNotEmpty()) {
        CodesColumn(
            modifier = Modifier.weight(1f),
            title = LOCKER_TITLE,
            codes = lockers.map { locker ->
                val num = if (locker.num.isBlank()) "" else "#${locker.num}"
                "$num - ${locker.code}"
            },
            infoOnClick = {
                if (lockerInstructionsOnClick != null) {
                    lockerInstructionsOnClick()
                }
            }
        )
    }
}

@Composable
private fun CodesColumn(
    modifier: Modifier = Modifier,
    title: String,
    codes: List<String>,
    infoOnClick: () -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = title,
        style = MaterialTheme.typography.body2,
        color = grey700,
    )

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // Non-filling weight lets long codes shrink to leave room for the icon, while short codes
        // keep the icon right beside them.
        Column(
            modifier = Modifier.weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            codes.forEach { code ->
                Text(
                    text = code,
                    style = MaterialTheme.typography.h4.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    color = MaterialTheme.colors.primary,
                )
            }
        }

        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = infoOnClick,
            content = {
                Icon(
                    modifier = Modifier.semantics {
                        // The Icon's own description is null, so this modifier is the only text
                        // that screen readers announce for the button.
                        contentDescription = INFO_BTN_ACC
                    },
                    imageVector = Icons.Rounded.Info,
                    contentDescription = null
                )
            }
        )
    }
}

@Preview
@Composable
fun CodesDetailSectionRow_Preview() {
    // With no lockers and default null callbacks, the preview shows only the door column, and its
    // info button does nothing.
    EmberTheme {
        CodesDetailSectionRow(
            doorCode = "1234",
            lockers = listOf()
        )
    }
}
