/*
 * Renders the read-only summary shown after a stay is booked or updated. It shows a nights
 * headline, the address, check-in and check-out details, the concierge, the chosen cleaning
 * option, a pets note and a Done button. OverviewStep is a thin wrapper: StepContent forwards its
 * constructor values into OverviewStepBody, which emits the items into a LazyListScope. Its bottom
 * bar repeats the Done action. It holds no Compose state of its own and displays the given stay
 * and home as they are.
 */
package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Concierge
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import java.time.LocalDate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithBottomBar
import com.calretix.ember.presentation.modals.booking.components.StepScaffold
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calretix.ember.R
import com.calretix.ember.common.formatManagedStayNightsText
import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.data.models.home.shouldShowDescription
import com.calretix.ember.presentation.components.CleaningPreferenceDescRow
import com.calretix.ember.presentation.components.home.ConciergeSectionRow
import com.calretix.ember.presentation.components.stay.StayCheckInCheckOutDetails
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.typography
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import com.calretix.ember.presentation.components.EMButton

@Preview(showBackground = true)
@Composable
private fun Preview() {
    var ready by remember { mutableStateOf(false) }

    EmojiCompatPreviewInit { ready = true }

    val cleaningOption1 = CleaningOption(100f, CleaningOption.Type.PRO_CLEAN)
    val concierge = Concierge("Alfred Pennyworth", "1234567890", "jeeves@example.com")

    val home = createMockHome(
        1,
        cleaningOptions = listOf(cleaningOption1),
        concierge = concierge
    )

    val stay = createMockStay(
        homeId = home.id,
        checkIn = LocalDate.now(),
        checkOut = LocalDate.now().plusDays(10),
        cleanFee = cleaningOption1.fee,
        cleanOpt = cleaningOption1.type,
    )

    if (ready) {
        PreviewStepScaffold(
            OverviewStep(
                stay = stay,
                home = home,
                hasRestrictions = true,
            )
        )
    } else {
        Text("Interactive mode required")
    }
}

/**
 * Final step ("overview") shared by the booking-creation and booking-update flows.
 *
 * [variant] selects the title copy for the flow; the optional callbacks are
 * invoked only when set.
 */
class OverviewStep(
    private val variant: OverviewStepVariant = OverviewStepVariant.CREATE,
    private val stay: Stay,
    private val home: Home,
    private val hasRestrictions: Boolean,
    private val pastPenaltyNightsOnClick: (() -> Unit)? = null,
    private val futurePenaltyNightsOnClick: (() -> Unit)? = null,
    private val doneOnClick: (() -> Unit)? = null,
) : BookingModalStep, BookingModalStepWithBottomBar {

    /**
     * Empty header: this step has no title bar or close button. The wrapping lambdas turn null
     * callbacks into no-ops.
     */
    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        StepScaffold(
            header = {},
            contentPadding = contentPadding,
            bodyVerticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            OverviewStepBody(
                variant = variant,
                stay = stay,
                home = home,
                hasRestrictions = hasRestrictions,
                futurePenaltyNightsOnClick = { futurePenaltyNightsOnClick?.invoke() },
                pastPenaltyNightsOnClick = { pastPenaltyNightsOnClick?.invoke() },
                petPolicyOnClick = {},
                doneOnClick = { doneOnClick?.invoke() },
            )
        }
    }

    /**
     * Done appears both here and as the last list item, and both call doneOnClick.
     */
    @Composable
    override fun StepBottomBar() {
        ModalBottomBarRow(modifier = Modifier.fillMaxWidth()) {
            PrimaryModalBottomBarButton(
                text = "Done",
                onClick = { doneOnClick?.invoke() },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The %name marker is replaced literally with the concierge's name in ConciergeSection.
 */
private const val CONCIERGE_DESC = "Please contact %name if you need anything."

private const val PET_SECTION_TITLE = "We welcome your pets for the stay!"
private const val PET_SECTION_BTN = "Read complete policy"
private const val DONE_BTN = "Done"

/**
 * Full-width 1dp rule in Grey100 drawn above and below the concierge row.
 */
@Composable
private fun HorizontalSeparator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Grey100)
    )
}

/**
 * A blank or whitespace-only concierge name falls back to a fixed availability-hours line instead
 * of a "contact" sentence with no name.
 */
@Composable
private fun ConciergeSection(
    modifier: Modifier = Modifier,
    concierge: Concierge,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalSeparator()
        ConciergeSectionRow(
            concierge = concierge,
            desc = when {
                concierge.name.isBlank() -> "Available 10 AM \u2013 8 PM MT"
                else -> CONCIERGE_DESC.replace("%name", concierge.name)
            }
        )
        HorizontalSeparator()
    }
}

/**
 * Grey banner shown only when the stay includes pets. Only the "Read complete policy" row is
 * clickable, not the whole banner.
 */
@Composable
private fun PetSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Grey100)
            .padding(vertical = 8.dp, horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pet),
            contentDescription = "Pet icon",
            modifier = Modifier.size(16.dp),
            tint = Grey500,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = PET_SECTION_TITLE,
                style = typography.body2.copy(
                    color = Grey500
                )
            )
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(
                    text = PET_SECTION_BTN,
                    style = typography.subtitle1.copy(
                        fontWeight = FontWeight.SemiBold,
                        color = Primary500
                    )
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "Right arrow icon",
                    modifier = Modifier.size(16.dp),
                    tint = Primary500,
                )
            }
        }
    }
}

/**
 * Emits items in a fixed order: steps indicator, headline, address and stay details. Concierge,
 * cleaning and pet rows follow only when their data exists, and the Done button comes last.
 */
fun LazyListScope.OverviewStepBody(
    variant: OverviewStepVariant = OverviewStepVariant.CREATE,
    stay: Stay,
    home: Home,
    hasRestrictions: Boolean,
    futurePenaltyNightsOnClick: () -> Unit,
    pastPenaltyNightsOnClick: () -> Unit,
    petPolicyOnClick: () -> Unit,
    doneOnClick: () -> Unit = {},
) {
    item { StepsIndicator() }

    // Main details
    item {
        Text(
            text = when {
                // With restrictions, the headline also counts the planned stays used
                // (stay.stayCount) and appends the variant's titleSuffix. Without restrictions, it
                // shows nights only and appends unrestrictedTitleSuffix.
                hasRestrictions -> "${String.formatPlannedStayNightsText(stay.stayNights, stay.stayCount)}${variant.titleSuffix}"
                else -> "${String.formatManagedStayNightsText(stay.stayNights)}${variant.unrestrictedTitleSuffix}"
            },
            style = typography.h2.copy(
                color = Primary500,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
    item {
        Text(
            text = home.formattedAddress,
            style = typography.body1.copy(
                color = Grey500,
                textAlign = TextAlign.Center
            )
        )
    }
    item {
        StayCheckInCheckOutDetails(
            modifier = Modifier.padding(horizontal = 24.dp),
            home = home,
            stay = stay,
            futurePenaltyNightsOnClick = futurePenaltyNightsOnClick,
            pastPenaltyNightsOnClick = pastPenaltyNightsOnClick
        )
    }
    // No concierge item is emitted when the home has no concierge.
    home.concierge?.let { concierge ->
        item {
            ConciergeSection(concierge = concierge)
        }
    }
    // The cleaning row appears only when the home still offers the stay's cleaning type. The
    // home's matching option is what gets displayed. shouldShowDescription looks at the home's
    // whole option list to decide whether that option's description appears.
    home.cleaningOptions.firstOrNull { it.type == stay.cleaningOption.type }?.let { option ->
        item {
            CleaningPreferenceDescRow(
                preference = option,
                shouldShowDescription = home.cleaningOptions.shouldShowDescription(
                    option
                )
            )
        }
    }
    if (stay.petsIncluded) {
        item {
            PetSection(
                onClick = petPolicyOnClick
            )
        }
    }
    item { OverviewStepCTABtn(text = DONE_BTN, interactionSource = null, onClick = doneOnClick) }
}

/**
 * One dot per booking step, all filled: the overview is the last step.
 */
@Composable
private fun StepsIndicator() {
    Row(
        modifier = Modifier.padding(top = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The count is a literal 3, so it does not follow the number of steps in the modal.
        repeat(3) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(Primary500, CircleShape)
            )
        }
    }
}

/**
 * Full-width EMButton inset 24dp on each side.
 */
@Composable
private fun OverviewStepCTABtn(
    text: String,
    interactionSource: MutableInteractionSource?,
    onClick: () -> Unit,
) {
    EMButton(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        text = text,
    )
}

/**
 * Preview of the body alone in a LazyColumn, using an unrestricted 3-night mock stay.
 */
@Preview
@Composable
private fun OverviewStep_Preview() {
    EmberTheme {
        LazyColumn {
            OverviewStepBody(
                stay = createMockStay(checkIn = LocalDate.now(), checkOut = LocalDate.now().plusDays(3)),
                home = createMockHome(),
                hasRestrictions = false,
                futurePenaltyNightsOnClick = {},
                pastPenaltyNightsOnClick = {},
                petPolicyOnClick = {},
            )
        }
    }
}
