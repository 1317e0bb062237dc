package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.White
import com.calretix.ember.presentation.ui.theme.typography

/*
    Creates a Modal bottom sheet container
 */
@Composable
fun ModalBottomBar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Only the top corners are rounded, so the card looks joined to the bottom edge of the screen.
    // The 16 dp elevation gives it a shadow above the content behind it.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = White,
        elevation = 16.dp,
        content = content
    )
}

/*
    Creates Modal bottom sheet that is arranged into a row. Row is centered vertically, items
    passed into content are spaced 8 dps apart
 */
@Composable
fun ModalBottomBarRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The 16 dp padding sits inside the card, so the white background reaches the card edges while
    // the items stay inset.
    ModalBottomBar(
        modifier = modifier.fillMaxWidth(),
        content = {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    )
}

/*
    Creates Modal bottom sheet that is arranged into a column. By default the column is centered
    horizontally and its items are centered vertically.
 */
@Composable
fun ModalBottomBarColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit
) {
    // The padding is inside the card, as in the row version. Arrangement and alignment are
    // forwarded so callers can override the centred defaults.
    ModalBottomBar(
        modifier = modifier.fillMaxWidth(),
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                content = content
            )
        }
    )
}

/*
    Button that is intended to be used in a Modal bottom sheet with primary action

    Triggers main action of the bottom sheet
 */
@Composable
fun PrimaryModalBottomBarButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // No colors are passed, so EMButton's own defaults style the primary action. Only this variant
    // forwards a loading state.
    EMButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        textStyle = typography.body2,
        loading = loading,
        shape = RoundedCornerShape(8.dp),
        onClick = onClick
    )
}

/*
    Button that is intended to be used in a Modal bottom sheet with secondary action - white
    background with grey content

    Triggers main cancel action of the bottom sheet
 */
@Composable
fun SecondaryModalBottomBarButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // When disabled, the background stays white and only the text fades to 20% alpha. Zero
    // elevation keeps the button flat on the card.
    EMButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        textStyle = typography.body2,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = White,
            contentColor = Grey500,
            disabledBackgroundColor = White,
            disabledContentColor = Grey500.copy(alpha = 0.2f)
        ),
        elevation = zeroButtonElevation(),
        onClick = onClick
    )
}

@Preview(
    name = "Modal bottom bar row",
    backgroundColor = 0x808080
)
@Composable
fun ModalBottomBarRow_Preview() {
    EmberTheme {
        ModalBottomBarRow {
            // Each button gets weight 1, so the three share the row width equally after the 8 dp
            // gaps. weight is available because the content runs in RowScope.
            SecondaryModalBottomBarButton(
                text = "Button",
                modifier = Modifier.weight(1F)
            ) { }
            PrimaryModalBottomBarButton(
                text = "Button",
                loading = false,
                modifier = Modifier.weight(1F)
            ) { }
            PrimaryModalBottomBarButton(
                text = "Button",
                loading = false,
                modifier = Modifier.weight(1F)
            ) { }
        }
    }
}
