/*
 * Builds small transparent cards for the home tab's stay info area. StayInfoCardItem stacks a
 * header slot above a body slot, centered and 8dp apart. StayInfoCardIconItem and
 * StayInfoCardCodeItem only fill that header: one with a white icon, the other with a code in a
 * dark rounded badge. StayInfoCardText gives body text a shared dimmed, centered style. Taps pass
 * down to the base card, and a null handler makes a tap do nothing.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.black
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.white

/**
 * Fixed English text read by accessibility services for the info icon beside a code label.
 */
private const val INFO_ICON_ACC_LAB = "Information icon"

@Composable
fun StayInfoCardItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
) {
    // The card is still given a click lambda when onClick is null; invoking a null handler is
    // skipped. Zero elevation and a transparent background leave only the content visible. The
    // padding comes after the caller's modifier, so a size set by the caller includes this 16dp by
    // 8dp inset.
    Card(
        onClick = {
            onClick?.invoke()
        },
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(4.dp),
        elevation = 0.dp,
        backgroundColor = Color.Transparent
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header always renders above body.
            header()
            body()
        }
    }
}

@Composable
fun StayInfoCardText(
    modifier: Modifier = Modifier,
    fontStyle: FontStyle = FontStyle.Normal,
    text: String
) {
    // White at 72% alpha dims secondary text against the white icons and codes.
    Text(
        text = text,
        modifier = modifier,
        color = white.copy(alpha = 0.72f),
        textAlign = TextAlign.Center,
        fontStyle = fontStyle,
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun StayInfoCardIconItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconDesc: String = "",
    onClick: (() -> Unit)? = null,
    body: @Composable () -> Unit
) {
    StayInfoCardItem(
        modifier = modifier,
        onClick = onClick,
        header = {
            Icon(
                painter = painterResource(icon),
                contentDescription = iconDesc,
                modifier = Modifier.size(22.dp),
                tint = white
            )
        },
        body = body
    )
}

@Composable
fun StayInfoCardCodeItem(
    modifier: Modifier = Modifier,
    code: String,
    label: String,
    onClick: (() -> Unit)? = null,
) {
    StayInfoCardItem(
        modifier = modifier,
        onClick = onClick,
        header = {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(black.copy(alpha = 0.34f))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            ) {
                Text(
                    text = code,
                    color = white,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.body1
                )
            }
        },
        body = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StayInfoCardText(text = label)
                // A 16dp grey info icon sits after the label, centered vertically with it.
                Icon(
                    painter = painterResource(R.drawable.ic_info_circle),
                    contentDescription = INFO_ICON_ACC_LAB,
                    modifier = Modifier.size(16.dp),
                    tint = grey100
                )
            }
        })
}
