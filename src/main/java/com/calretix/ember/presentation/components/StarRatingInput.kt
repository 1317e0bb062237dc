package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.coral
import com.calretix.ember.presentation.ui.theme.grey500

// Titles shown below the stars for each rating value
private val String.Companion.fiveTitle get() = "Excellent"
private val String.Companion.fourTitle get() = "Very good"
private val String.Companion.threeTitle get() = "Good"
private val String.Companion.twoTitle get() = "Bad"
private val String.Companion.oneTitle get() = "Terrible"

private val String.Companion.selectedStarAccLab get() = "Selected star icon"
private val String.Companion.unselectedStarAccLab get()= "Unselected star icon"

/**
 * A custom UI view for a star rating input with five selectable star buttons.
 *
 * The star selection is represented by a value ranging from 0 to 5, where 1 to 5 correspond to the number of selected stars, and 0 means no selection.
 *
 * @param desc A custom description shown when no rating is selected.
 * @param value An optional current value of the star selection, where 1 to 5 represent the number of stars, and 0 indicates no selection.
 * @param valueOnChange A callback function that returns the updated value when a star button is clicked.
 */
@Composable
fun StarRatingInput(
    modifier: Modifier = Modifier,
    desc: String = "",
    value: Int? = null,
    valueOnChange: ((Int) -> Unit)? = null,
) {
    // CompositionLocals can only be read while composing, so the focus manager is captured here
    // for use in the click handlers.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            for (i in 1..5) {
                // A null value counts as 0, so no stars fill. Values above 5 fill all five and
                // values below 1 fill none; with value 3, stars 1 to 3 are selected.
                val selected = i <= (value ?: 0)
                // The rating is not kept here, so a tap only shows once the caller passes the new
                // value back. Tapping the current star reports the same value again, so this
                // control never reports 0. Without a callback, a tap only clears focus.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        valueOnChange?.invoke(i)
                    }
                ) {
                    Icon(
                        painter = painterResource(
                            if (selected) R.drawable.ic_star_filled
                            else R.drawable.ic_star
                        ),
                        contentDescription = if (selected) String.selectedStarAccLab
                        else String.unselectedStarAccLab,
                        modifier = Modifier.scale(if (selected) 1.2f else 1.0f),
                        tint = if (selected) coral else grey500
                    )
                }
            }
        }

        // Null, 0 and any value outside 1 to 5 show desc instead of a rating title.
        val title = when (value) {
            1 -> String.oneTitle
            2 -> String.twoTitle
            3 -> String.threeTitle
            4 -> String.fourTitle
            5 -> String.fiveTitle
            else -> desc
        }

        Text(
            text = title,
            color = grey500,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview(
    name = "Light",
    group = "Themes"
)
@Composable
fun StarRatingInput_Preview() {
    EmberTheme {
        // Uses the defaults, so no star is filled and the title is the empty desc.
        StarRatingInput()
    }
}
