/*
 * Draws one tappable row of the home details list. The text sits on the left and a chevron icon on
 * the right, pushed to opposite ends of the full-width row. The row paints the theme background
 * and handles the tap itself, and a preview shows it inside EmberTheme.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700

/**
 * A row of the home details list that shows [text] and a chevron, and runs [onClick] when tapped.
 */
@Composable
fun HomeDetailsListLinkItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null,
) = Row(
    modifier = modifier
        .background(MaterialTheme.colors.background)
        .fillMaxWidth()
        .clickable { onClick?.invoke() }
        .padding(horizontal = 24.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceBetween,
) {
    // In the modifier chain above, clickable comes before padding, so the whole padded row reacts
    // to a tap. A null onClick still leaves the row clickable, but a tap does nothing.
    Text(text = text, color = grey700, style = MaterialTheme.typography.body2)
    // contentDescription is null, so accessibility services treat the chevron as decorative and
    // read only the text.
    Icon(
        modifier = Modifier.size(16.dp),
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = grey500,
    )
}

@Preview
@Composable
fun HomeDetailsListLinkItem_Preview() {
    EmberTheme(content = ComposableSingletonsHomeDetailsListLinkItem.lambda_1)
}
