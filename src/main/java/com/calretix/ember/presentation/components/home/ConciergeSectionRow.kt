/*
 * Renders a home-screen row for a concierge with an avatar, the name with a "Concierge" label, an
 * availability line and contact icons. Tapping the chat icon sets a remembered flag that composes
 * MessageDialog, whose email and text buttons pass the current Context to sendEmail or
 * sendTextMessage. The call icon calls openPhoneApp directly. Whether phone and email are null or
 * blank decides which icons and dialog buttons appear. ConciergeNameWithLabel puts the name and
 * label side by side and switches to a stacked column once either one wraps.
 */
package com.calretix.ember.presentation.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.common.openPhoneApp
import com.calretix.ember.common.sendEmail
import com.calretix.ember.common.sendTextMessage
import com.calretix.ember.data.models.home.Concierge
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.UserAvatar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Public default for the desc parameter of ConciergeSectionRow, which callers can override with
 * their own availability text.
 */
const val AVAILABILITY_LABEL = "Available 10 AM – 8 PM MT"

private const val EMAIL_LABEL = "Email"
private const val TEXT_MSG_LABEL = "Text"
private const val DIALOG_TITLE = "Send a message"
private const val CONCIERGE_TITLE = "Concierge"

@Composable
private fun MessageDialog(
    email: String?,
    phone: String?,
    onDismissRequest: () -> Unit
) {
    // The text slot holds the title row and the buttons slot holds the contact buttons, so the
    // title always sits above the buttons.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text =
        {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            )
            {
                // The title takes 80% of the row's width, and the 45dp start padding shifts its
                // centred text to the right within that space.
                Text(
                    text = DIALOG_TITLE,
                    modifier = Modifier
                        .fillMaxWidth(.8f)
                        .padding(
                            top = 16.dp,
                            start = 45.dp
                        ),
                    textAlign = TextAlign.Center
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // A click calls onDismissRequest, which ConciergeSectionRow uses to clear its
                    // flag and remove the dialog.
                    IconButton(
                        onClick = { onDismissRequest() }
                    ) {
                    }
                }
            }
        },
        buttons =
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // CompositionLocal values can only be read during composition, so the context is
                // read here and captured by the onClick lambdas below.
                val context = LocalContext.current
                // Both buttons share one colour set, white background with grey700 content, and
                // neither has elevation.
                val buttonColors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = grey700
                )

                // Each contact button needs non-blank text, so the dialog can hold one or two
                // buttons.
                if (!email.isNullOrBlank()) {
                    EMButton(
                        text = EMAIL_LABEL,
                        textStyle = MaterialTheme.typography.h2,
                        onClick = { sendEmail(context, email) },
                        colors = buttonColors,
                        elevation = zeroButtonElevation(),
                    )
                }

                // This check does not depend on the email check, so a concierge with only a phone
                // gets just the Text button.
                if (!phone.isNullOrBlank()) {
                    EMButton(
                        text = TEXT_MSG_LABEL,
                        textStyle = MaterialTheme.typography.h2,
                        onClick = { sendTextMessage(context, phone) },
                        colors = buttonColors,
                        elevation = zeroButtonElevation(),
                    )
                }

            }
        }
    )
}

@Composable
private fun ConciergeNameWithLabel(
    modifier: Modifier = Modifier,
    name: String
) {
    // The two ready flags hide drawing until each label has reported a single-line layout.
    // flowToColumn only ever becomes true. The flags are remembered without keys, so they keep
    // their values if name changes at the same call site.
    var nameLabReady by remember { mutableStateOf(false) }
    var conciergeLabReady by remember { mutableStateOf(false) }
    var flowToColumn by remember { mutableStateOf(false) }

    // The stacked form reverses the order, with the label above the name, and sets the ready flags
    // on its first layout whatever the line count.
    if (flowToColumn) {
        Column(
            modifier = modifier.drawWithContent {
                // Layout still runs while drawing is skipped, so onTextLayout can fire and change
                // the flags before anything is shown.
                if (nameLabReady && conciergeLabReady) {
                    drawContent()
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Text(text = CONCIERGE_TITLE,
                style = typography.body2,
                onTextLayout = {
                    conciergeLabReady = true
                }
            )
            Text(text = name,
                style = typography.body2.copy(color = grey700),
                onTextLayout = {
                    nameLabReady = true
                })
        }
    } else {
        // Traced example: a long name lays out on 2 lines, so flowToColumn becomes true and
        // nameLabReady stays false. This Row never draws, and recomposition switches to the Column
        // branch, which draws once both of its labels report a layout.
        Row(
            modifier = modifier.drawWithContent {
                if (nameLabReady && conciergeLabReady) {
                    drawContent()
                }
            },
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = name,
                style = typography.body2.copy(color = grey700),
                onTextLayout = {
                    if (it.lineCount > 1) {
                        flowToColumn = true
                    } else {
                        nameLabReady = true
                    }
                })
            // If the label wraps, for example because the name leaves little width, that also
            // switches to the stacked form.
            Text(text = CONCIERGE_TITLE,
                style = typography.body2,
                onTextLayout = {
                    if (it.lineCount > 1) {
                        flowToColumn = true
                    } else {
                        conciergeLabReady = true
                    }
                }
            )
        }
    }
}

/**
 * Composable displaying a concierge section row.
 *
 * This composable shows a variety of Concierge info:
 *
 * - Displays the name of the concierge alongside an avatar.
 * - Concierge availability
 * - Actions to SMS or Email or call when those are available
 *
 * @param modifier The [Modifier] to be applied to the row
 */
@Composable
fun ConciergeSectionRow(
    modifier: Modifier = Modifier,
    concierge: Concierge,
    desc: String = AVAILABILITY_LABEL
) {
    // The background comes before the padding, so the colour also covers the 24dp/8dp padded area,
    // and the row fills the width given by its parent.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(
                horizontal = 24.dp,
                vertical = 8.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        val context = LocalContext.current
        // Remembered in this row's composition, so the dialog's visibility survives recomposition
        // until onDismissRequest resets it.
        var showMessageOptions by remember { mutableStateOf(false) }

        // The avatar is centred vertically even though the Row aligns its children to the top.
        UserAvatar(
            modifier = Modifier
                .size(size = 48.dp)
                .align(Alignment.CenterVertically),
            name = concierge.name
        )
        // Weight 1 gives this column the width left over after the avatar and the icon row, so the
        // icons keep their natural size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        )
        {
            ConciergeNameWithLabel(
                name = concierge.name
            )

            Text(
                text = desc,
                style = typography.subtitle1.copy(color = grey500)
            )
        }

        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // The chat icon shows when at least one of phone or email is non-blank. For example,
            // phone null and email "a@b" still shows it.
            if (!(concierge.phone.isNullOrBlank() && concierge.email.isNullOrBlank())) {
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { showMessageOptions = true },
                    painter = painterResource(id = R.drawable.ic_message_chat),
                    contentDescription = "Text icon",
                    tint = primary500
                )
            }
            // The call icon depends only on phone, and a tap opens the phone app directly with no
            // dialog.
            if (!concierge.phone.isNullOrBlank()) {
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { openPhoneApp(context, concierge.phone) },
                    painter = painterResource(id = R.drawable.ic_call),
                    contentDescription = "Text icon",
                    tint = primary500
                )
            }
        }

        // The dialog is composed only while the flag is true, so setting the flag to false on
        // dismissal removes it.
        if (showMessageOptions) {
            // Copied into locals so the check below and the values passed to the dialog come from
            // one read.
            val phone = concierge.phone
            val email = concierge.email

            // The dialog opens only when at least one of phone or email has non-blank text, the
            // same rule the chat icon uses.
            if (!(phone.isNullOrBlank() && email.isNullOrBlank())) {

                // Both values are passed as they are, and MessageDialog decides per button which
                // ones to show.
                MessageDialog(
                    email = email,
                    phone = phone,
                    onDismissRequest = {
                        showMessageOptions = false
                    }
                )
            }
        }

    }
}

/**
 * Preview entry that wraps its content in EmberTheme.
 */
@Preview(showBackground = true)
@Composable
private fun ConciergeSectionRow_Preview() {
    EmberTheme()
    {
    }
}
