package com.calretix.ember.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.ui.theme.grey200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * The most height the list takes, so that it can sit inside a vertically scrolling parent.
 */
private val MAX_HEIGHT = 600.dp

/**
 * A list of homes, one row each with its id and name, in the order given; tapping a row calls
 * onClick with its home.
 */
@Composable
fun EMLazyColumn(
    modifier: Modifier = Modifier,
    homes: List<Home>,
    onClick: (Home) -> Unit
) {
    LazyColumn(modifier = modifier.heightIn(max = MAX_HEIGHT)) {
        itemsIndexed(homes, key = { _, home -> home.id }) { idx, home ->
            if (idx > 0) Divider(color = grey200)
            Text(
                text = "${home.id}  ${home.name}",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(home) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = typography.body1.copy(color = grey500)
            )
        }
    }
}
