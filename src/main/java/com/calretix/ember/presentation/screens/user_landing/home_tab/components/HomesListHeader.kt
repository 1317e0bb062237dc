/*
 * Renders the heading above a list of homes: a title whose wording comes from the home count, and,
 * only when there is more than one home, a count badge beside the title and a selection prompt
 * below it. Every layout choice depends on homes.size alone, so an empty list and a one-home list
 * differ only in what pluralize returns for 0 versus 1.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.ui.theme.gray7
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * The %{s} marker stays in the template for pluralize to handle, using the home count passed where
 * the title is drawn.
 */
private const val MY_HOMES_TITLE = "My Home%{s}"
private const val SELECT_HOME_DESC = "Select a home to book stay or view details."

@Composable
fun HomesListHeader(modifier: Modifier = Modifier, homes: List<Home>) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = MY_HOMES_TITLE.pluralize(homes.size),
                color = MaterialTheme.colors.onBackground,
                style = TextStyle(
                    fontFamily = suisse,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                )
            )
            // The badge appears only for two or more homes. With zero or one home the title stands
            // alone. For three homes it shows "3" in white on the primary colour, inside a 15 by
            // 16 dp rounded box.
            if (homes.size > 1) {
                Box(
                    modifier = Modifier
                        .size(15.dp, 16.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(MaterialTheme.colors.primary),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = homes.size.toString(),
                        color = white,
                        style = TextStyle(
                            fontFamily = suisse,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 11.sp,
                        )
                    )
                }
            }
        }
        // The spacer is added unconditionally, so a 4 dp gap stays under the title even when the
        // prompt below is skipped.
        Spacer(Modifier.height(4.dp))
        // This uses the same threshold as the badge, so the badge and the selection prompt are
        // always shown or hidden together.
        if (homes.size > 1) {
            Text(
                text = SELECT_HOME_DESC,
                color = gray7,
                style = typography.subtitle1
            )
        }
    }
}
