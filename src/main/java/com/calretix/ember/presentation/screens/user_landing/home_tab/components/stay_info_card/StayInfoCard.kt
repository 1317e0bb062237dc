/*
 * Draws the home tab's stay information card as a rounded Material card with a diagonal gradient:
 * a header, a primary check-in or check-out button, a concierge and Wi-Fi row, a row with the door
 * code and locker codes, and a "check out early" item while the guest is mid-stay. The overload
 * that takes a NavController turns each tap into navigation to a modal or checklist screen for
 * this home and stay. It then hands everything to the overload that takes plain callbacks, which
 * does the layout. StayInfoCardRow splits each two-item row into equal halves around a divider.
 * The stay's checklist status picks the subtitle and decides whether the early-checkout item is
 * shown.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calretix.ember.R
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.extensions.gradientBackground
import com.calretix.ember.presentation.components.MultiHomeIndicatorCardHeader
import com.calretix.ember.presentation.modals.contact_concierge.navigateToContactConciergeModal
import com.calretix.ember.presentation.modals.home_instructions.navigateToFrontDoorInstructionsModal
import com.calretix.ember.presentation.modals.home_instructions.navigateToLockerInformationModal
import com.calretix.ember.presentation.modals.wifi_access.navigateToWifiAccessModal
import com.calretix.ember.presentation.screens.stay_checklist.navigateToStayChecklistScreen
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.stayInfoCardBackgroundEnd
import com.calretix.ember.presentation.ui.theme.stayInfoCardBackgroundStart
import com.calretix.ember.presentation.ui.theme.stayInfoCardPurple100
import com.calretix.ember.presentation.ui.theme.white

/**
 * The check-in and check-out subtitles use a literal placeholder token that the header swaps out
 * with String.replace, not format specifiers. For example, a formattedCheckIn of "4:00 PM" gives
 * "Check-in is at 4:00 PM".
 */
private const val CARD_TITLE = "Stay information"
private const val CHECK_IN_SUBTITLE = "Check-in is at %checkInTime"
private const val CHECK_OUT_SUBTITLE = "Checkout is at %checkOutTime"
private const val CHECK_OUT_EARLY_SUBTITLE = "Check out early?"
private const val CHECK_OUT_EARLY_BTN_ACC_LAB = "Checkout icon"
private const val DOOR_CODE_BTN_LABEL = "Front door code"
private const val LOCKER_BTN_LABEL = "Locker # | code"
private const val CONTACT_CONCIERGE_LABEL = "Contact concierge"
private const val CONTACT_CONCIERGE_ICON_ACC_LAB = "Message icon"
private const val WIFI_ACCESS_LABEL = "Wi-Fi access"
private const val WIFI_ACCESS_ICON_ACC_LAB = "Wifi icon"

/**
 * Each callback captures home.id, and the checklist callbacks also capture stay.id, so they always
 * target the home and stay this card was drawn for. Because navController defaults to null and
 * every call uses a safe call, a card built without it, as in a preview, renders normally but its
 * taps do nothing.
 */
@Composable
fun StayInfoCard(
    modifier: Modifier = Modifier,
    navController: NavController? = null,
    showMultiHomeIndicator: Boolean = false,
    ownership: Ownership,
    home: Home,
    accessCode: String,
    stay: Stay,
    checkInChecklist: StayChecklist?,
    checkOutChecklist: StayChecklist?
) = StayInfoCard(
    modifier = modifier,
    showMultiHomeIndicator = showMultiHomeIndicator,
    ownership = ownership,
    home = home,
    accessCode = accessCode,
    stay = stay,
    checkInChecklist = checkInChecklist,
    checkOutChecklist = checkOutChecklist,
    contactConciergeOnClick = {
        navController?.navigateToContactConciergeModal(homeId = home.id)
    },
    wifiAccessOnClick = {
        navController?.navigateToWifiAccessModal(home.id)
    },
    doorCodeOnClick = {
        navController?.navigateToFrontDoorInstructionsModal(home.id)
    },
    lockerCodeOnClick = {
        navController?.navigateToLockerInformationModal(home.id)
    },
    checkInOnClick = {
        navController?.navigateToStayChecklistScreen(
            homeId = home.id,
            stayId = stay.id,
            checklistType = StayChecklistType.CHECK_IN
        )
    },
    checkOutOnClick = {
        navController?.navigateToStayChecklistScreen(
            homeId = home.id,
            stayId = stay.id,
            checklistType = StayChecklistType.CHECK_OUT
        )
    }
)

/**
 * Every click callback is nullable and defaults to null, and each is passed unchanged to the item
 * that receives it. The one exception is the early-checkout item, which always gets a non-null
 * lambda that calls checkOutOnClick only if it is set.
 */
@Composable
fun StayInfoCard(
    modifier: Modifier = Modifier,
    showMultiHomeIndicator: Boolean = false,
    ownership: Ownership,
    home: Home,
    accessCode: String,
    stay: Stay,
    checkInChecklist: StayChecklist?,
    checkOutChecklist: StayChecklist?,
    contactConciergeOnClick: (() -> Unit)? = null,
    wifiAccessOnClick: (() -> Unit)? = null,
    doorCodeOnClick: (() -> Unit)? = null,
    lockerCodeOnClick: (() -> Unit)? = null,
    checkInOnClick: (() -> Unit)? = null,
    checkOutOnClick: (() -> Unit)? = null
) = Card(
    modifier = modifier
        .fillMaxWidth()
        .clip(shape = RoundedCornerShape(8.dp))
        .gradientBackground(
            colors = listOf(stayInfoCardBackgroundStart, stayInfoCardBackgroundEnd),
            angle = 119.51f
        ),
    shape = RoundedCornerShape(size = 8.dp),
    backgroundColor = Color.Unspecified,
    contentColor = white.copy(alpha = 0.72f),
    border = null,
    elevation = 0.dp
) {
    // Children stack in a fixed order: header, primary button, button row, divider, utility row,
    // then the optional divider and early-checkout item.
    Column {
        // === Header ===
        Column(modifier = Modifier.padding(16.dp)) {
            // The home's image and name are shown only when the caller asks for it, so cards for
            // different homes can be told apart.
            if (showMultiHomeIndicator) {
                MultiHomeIndicatorCardHeader(
                    Modifier.padding(bottom = 8.dp),
                    home.primaryImage,
                    home.name,
                    white
                )
            }
            Text(
                text = CARD_TITLE,
                color = white,
                style = MaterialTheme.typography.h4,
                fontWeight = FontWeight.SemiBold
            )
            // Only CHECK_IN_DAY and CHECK_OUT_DAY produce a subtitle. Every other status falls to
            // the else branch, which emits nothing, so the title stands alone.
            when (stay.checklistStatus) {
                ChecklistStatus.CHECK_IN_DAY -> Text(
                    text = CHECK_IN_SUBTITLE.replace("%checkInTime", home.formattedCheckIn),
                    color = stayInfoCardPurple100,
                    style = MaterialTheme.typography.subtitle1
                )

                ChecklistStatus.CHECK_OUT_DAY -> Text(
                    text = CHECK_OUT_SUBTITLE.replace("%checkOutTime", home.formattedCheckOut),
                    color = stayInfoCardPurple100,
                    style = MaterialTheme.typography.subtitle1
                )

                else -> null
            }
        }

        // === Primary Button ===
        StayInfoCardPrimaryButtonItem(
            stay,
            checkInChecklist,
            checkOutChecklist,
            checkInOnClick,
            checkOutOnClick
        )

        // === Button Row ===
        StayInfoCardRow(
            leftContent = { modifier ->
                StayInfoCardIconItem(
                    modifier = modifier,
                    icon = R.drawable.ic_message_chat,
                    iconDesc = CONTACT_CONCIERGE_ICON_ACC_LAB,
                    onClick = contactConciergeOnClick,
                    body = ComposableSingletons.lambda_1,
                )
            },
            rightContent = { modifier ->
                StayInfoCardIconItem(
                    modifier = modifier,
                    icon = R.drawable.ic_wifi,
                    iconDesc = WIFI_ACCESS_ICON_ACC_LAB,
                    onClick = wifiAccessOnClick,
                    body = ComposableSingletons.lambda_2,
                )
            }
        )

        // === Card Divider ===
        StayInfoCardColumnDivider()

        // === Utility Row ===
        StayInfoCardRow(
            leftContent = { modifier ->
                StayInfoCardCodeItem(
                    modifier = modifier,
                    code = accessCode,
                    label = DOOR_CODE_BTN_LABEL,
                    onClick = doorCodeOnClick
                )
            },
            rightContent = { modifier ->
                if (ownership.lockers.isNotEmpty()) {
                    // Stack locker number with code if more than one
                    val lockerCode = ownership.lockers.joinToString("\n") {
                        "#${it.num} | ${it.code}"
                    }

                    // The code text holds one line per locker, joined with newlines. For example,
                    // lockers 3 with code 1234 and 7 with code 5678 give "#3 | 1234" over "#7 |
                    // 5678". With no lockers, the right half of the row stays empty but keeps its
                    // weighted width.
                    StayInfoCardCodeItem(
                        modifier = modifier,
                        code = lockerCode,
                        label = LOCKER_BTN_LABEL,
                        onClick = lockerCodeOnClick
                    )
                }
            }
        )

        // === Check Out Early Button ===
        if (stay.checklistStatus == ChecklistStatus.IN_STAY) {
            // === Card Divider ===
            StayInfoCardColumnDivider()
            // This is shown only while the status is IN_STAY, and it reuses the check-out
            // checklist callback instead of having its own.
            StayInfoCardIconItem(
                modifier = Modifier.fillMaxWidth(),
                icon = R.drawable.ic_login,
                iconDesc = CHECK_OUT_EARLY_BTN_ACC_LAB,
                onClick = {
                    checkOutOnClick?.invoke()
                },
                body = ComposableSingletons.lambda_3,
            )
        }
    }
}

/**
 * The row's height is set to IntrinsicSize.Min, so it takes the smallest height its children can
 * intrinsically need. Children that fill the available height then get a bounded height to fill.
 * The row also fills the card's width.
 */
@Composable
private fun StayInfoCardRow(
    modifier: Modifier = Modifier,
    leftContent: @Composable (Modifier) -> Unit,
    rightContent: @Composable (Modifier) -> Unit
) = Row(
    modifier = modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // Both sides get weight 1f, so they split the width left over after the divider equally. For
    // example, if 300dp remain, each side gets 150dp, whether or not the right side draws
    // anything.
    leftContent(Modifier.weight(1f))

    StayInfoCardRowDivider()

    rightContent(Modifier.weight(1f))
}

/**
 * Wraps the preview content in EmberTheme so its typography and colors match the app.
 */
@Preview
@Composable
fun StayInfoCard_Preview() = EmberTheme(content = ComposableSingletons.lambda_4)
