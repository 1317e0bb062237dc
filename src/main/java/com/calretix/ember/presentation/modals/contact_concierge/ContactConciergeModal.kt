/*
 * Shows a modal with three full-width contact buttons (text, email and call) that hand a phone
 * number or email address to shared helpers. ContactConciergeModal passes its state and a
 * background colour to EMModal, and the body is ContactConciergeModalBody. The body reads the
 * Android context once and captures it in each button's click lambda. Each button is drawn by
 * ContactConciergeButton from an icon, a label and an accessibility description.
 */
package com.calretix.ember.presentation.modals.contact_concierge

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.common.openPhoneApp
import com.calretix.ember.common.sendEmail
import com.calretix.ember.common.sendTextMessage
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.contactConciergeDialogBackground
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

/**
 * Each visible label below is paired with a longer phrase that becomes the icon's content
 * description for screen readers.
 */
private const val TEXT_BTN = "Text"

private const val TEXT_BTN_ICON_ACC = "Send text message"

private const val EMAIL_BTN = "Email"

private const val EMAIL_BTN_ICON_ACC = "Send email"

private const val CALL_BTN = "Call"

private const val CALL_BTN_ICON_ACC = "Call phone number"

/**
 * Appends fillMaxWidth to the caller's modifier, so every button spans the column whatever
 * modifier is passed. Icon, spacer and label sit side by side inside the Button's content row.
 */
@Composable
private fun ContactConciergeButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconDesc: String,
    text: String,
    onClick: () -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(8.dp),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = white,
        contentColor = primary500,
    ),
) {
    // Fixed at 16dp whatever the drawable's intrinsic size, so all three buttons line up.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = iconDesc,
        modifier = Modifier.size(16.dp),
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = text,
        style = MaterialTheme.typography.body2,
    )
}

@Composable
private fun ContactConciergeModalBody(
    modifier: Modifier = Modifier,
    phone: String = "",
    email: String = "",
) {
    // Read during composition because the click lambdas run outside it and cannot read the
    // CompositionLocal themselves.
    val context = LocalContext.current
    // Outer spacing is 24dp on top and the sides and 32dp at the bottom; spacedBy adds 16dp
    // between buttons only, not before the first or after the last.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 32.dp)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Both Text and Call use the phone argument; only Email uses email.
        ContactConciergeButton(
            icon = R.drawable.ic_message_chat,
            iconDesc = TEXT_BTN_ICON_ACC,
            text = TEXT_BTN,
            onClick = { sendTextMessage(context, phone) },
        )
        ContactConciergeButton(
            icon = R.drawable.ic_message_outline,
            iconDesc = EMAIL_BTN_ICON_ACC,
            text = EMAIL_BTN,
            onClick = { sendEmail(context, email) },
        )
        ContactConciergeButton(
            icon = R.drawable.ic_call,
            iconDesc = CALL_BTN_ICON_ACC,
            text = CALL_BTN,
            onClick = { openPhoneApp(context, phone) },
        )
    }
}

/**
 * The state is passed straight to EMModal; without a caller-supplied one, a new state is
 * remembered in this composition. The second argument, false, is passed through unchanged.
 */
@Composable
fun ContactConciergeModal(
    state: EMModalState = rememberEMModalState(),
    phone: String = "",
    email: String = "",
) = EMModal(
    state,
    false,
    contactConciergeDialogBackground,
) {
    ContactConciergeModalBody(phone = phone, email = email)
}

/**
 * Wrapped in EmberTheme so the buttons' MaterialTheme typography resolves as in the app; all
 * arguments keep their defaults.
 */
@Preview
@Composable
fun ContactConciergeModal_Preview() =
    EmberTheme {
        ContactConciergeModal()
    }
