/*
 * Renders a modal sheet for one stay at a home: a header image with a close button, the home's
 * name and address with a map link, who booked or canceled the stay, check-in and check-out
 * details, the cancellation date, the cleaning preference, and an edit/cancel bottom bar.
 * StayModal holds three boolean flags and passes them to the edit handler. Each flag that becomes
 * true composes its own penalty reminder modal; confirming it runs the caller's edit callback, and
 * hiding it resets the flag. The handle* functions hold the edit and cancel rules in limited, flex
 * and managed variants: limited edits pass through date and peak-season warnings, flex actions are
 * stopped while a draft for the check-in year is active, and managed actions go straight through.
 */
package com.calretix.ember.presentation.modals.stay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.R
import com.calretix.ember.common.ClientError
import com.calretix.ember.common.openMapApp
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.data.models.home.shouldShowDescription
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.components.CleaningPreferenceDescRow
import com.calretix.ember.presentation.components.stay.LargeDetailLabel
import com.calretix.ember.presentation.components.stay.StayCheckInCheckOutDetails
import com.calretix.ember.presentation.modals.stay.components.CurrentStayPenaltyReminderModal
import com.calretix.ember.presentation.modals.stay.components.LastMinuteEditPenaltyReminderModal
import com.calretix.ember.presentation.modals.stay.components.PeakSeasonPenaltyReminderModal
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.UserActionLabel
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.UserActionType
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.white
import com.calretix.ember.presentation.ui.theme.error100
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.launch

/**
 * The %canceledDate placeholder is replaced in StayModalContent with the formatted cancellation
 * date.
 */
private const val CANCELLED_ON_LABEL = "Stay canceled on %canceledDate"
private const val CANCEL_BTN = "Cancel stay"
private const val EDIT_BTN = "Edit stay"

@Composable
private fun StayModalHeader(
    imageURL: String,
    closeOnClick: (() -> Unit)? = null
) {
    // The same shape is passed to the Card so the image and the dimming overlay inside it are
    // clipped to the rounded corners.
    val shape = RoundedCornerShape(24.dp)
    Card(
        modifier = Modifier
            .height(160.dp),
        shape = shape
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The loading and failure slots both show the bundled preview drawable, so the header
            // keeps its 160dp look while the image loads or if it fails to load.
            GlideImage(
                imageModel = StayModalHeaderImageUrl(imageURL),
                modifier = Modifier
                    .fillMaxWidth(),
                imageOptions = ImageOptions(
                    contentScale = ContentScale.FillWidth,
                ),
                previewPlaceholder = R.drawable.home_primary_img_preview,
                loading = {
                    Image(
                        painter = painterResource(id = R.drawable.home_primary_img_preview),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                },
                failure = {
                    Image(
                        painter = painterResource(id = R.drawable.home_primary_img_preview),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }
            )
            // The overlay matches the image's bounds and tints it with 20% grey so the white close
            // icon stays readable on light images.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(color = grey500.copy(alpha = 0.2f))
            )
            // Clip and clickable come before padding, so the circular touch target is the 24dp
            // icon plus 12dp padding on each side, not just the glyph.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = StayModalHeaderCloseAction(closeOnClick))
                    .padding(12.dp)
                    .align(Alignment.TopEnd)
                    .size(24.dp),
                tint = white
            )
        }
    }
}

@Composable
private fun StayModalHomeNameAddress(
    home: Home
) {
    // The context is read here during composition because the click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = home.name,
            color = primary500,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = suisse
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = home.formattedAddress,
                color = grey500,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = suisse
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_map_outline),
                contentDescription = "Map icon",
                modifier = Modifier
                    .clickable(onClick = { openMapApp(context, home) })
                    .size(24.dp)
                    .clip(RoundedCornerShape(4.dp)),
                tint = primary500
            )
        }
    }
}

@Composable
private fun StayModalBookedBy(
    home: Home,
    stay: Stay
) {
    // The user shown is the one who canceled the stay if anyone did, and otherwise the one who
    // created it; the label type below follows the same choice.
    val createdBy = stay.cancelledBy ?: stay.createdBy
    // If no user in home.users has that id, the whole label is skipped and nothing takes its
    // place.
    home.users.firstOrNull { it.id == createdBy }?.let {
        UserActionLabel(
            modifier = Modifier.fillMaxWidth(),
            type = if (stay.cancelledBy != null) UserActionType.CANCELLED_BY else UserActionType.BOOKED_BY,
            firstName = it.firstName,
            lastName = it.lastName
        )
    }
}

@Composable
private fun StayModalContent(
    modifier: Modifier = Modifier,
    home: Home,
    stay: Stay,
    closeOnClick: (() -> Unit)? = null,
    pastPenaltyNightsOnClick: (() -> Unit)? = null,
    futurePenaltyNightsOnClick: (() -> Unit)? = null,
    editCleaningOptionOnClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sections are stacked with 16dp gaps; the Spacer further down adds 12dp more before the
        // cleaning row.
        StayModalHeader(
            imageURL = home.primaryImage,
            closeOnClick = closeOnClick
        )
        StayModalHomeNameAddress(home = home)
        StayModalBookedBy(
            home = home,
            stay = stay
        )
        StayCheckInCheckOutDetails(
            home = home,
            stay = stay,
            futurePenaltyNightsOnClick = futurePenaltyNightsOnClick,
            pastPenaltyNightsOnClick = pastPenaltyNightsOnClick
        )
        // The cancellation label appears only when a cancellation date exists and the status is
        // CANCELLED; either one alone shows nothing.
        stay.cancelledOn?.let {
            if (stay.status == Status.CANCELLED) {
                // Formatting is done in two steps. The pattern quotes '%suffix' as literal text,
                // so formatting gives the month name, the day number followed by %suffix, and the
                // year, and that whole string replaces %canceledDate. The second replace then puts
                // the day's ordinalSuffix in place of %suffix. Running the replacements in the
                // other order would leave %suffix in the text, because it only exists after the
                // first replace.
                LargeDetailLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = CANCELLED_ON_LABEL.replace(
                        oldValue = "%canceledDate",
                        newValue = it.format(DateTimeFormatter.ofPattern("MMMM d'%suffix', yyyy"))
                    ).replace(
                        oldValue = "%suffix",
                        newValue = it.dayOfMonth.ordinalSuffix
                    ),
                    textColor = error200,
                    backgroundColor = error100
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The whole row takes the tap, not only the edit icon, which has no click handler of its
        // own. When the callback is null, a tap does nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { editCleaningOptionOnClick?.invoke() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CleaningPreferenceDescRow(
                preference = stay.cleaningOption,
                shouldShowDescription = home.cleaningOptions.shouldShowDescription(
                    stay.cleaningOption
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = "Edit Icon",
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(4.dp)),
                tint = primary500
            )
        }
    }
}

@Composable
private fun StayModalBottomBar(
    modifier: Modifier = Modifier,
    editOnClick: () -> Unit,
    cancelOnClick: () -> Unit,
) {
    // Only the top corners are rounded so the bar sits flush with the bottom edge of the modal.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        elevation = 16.dp,
        backgroundColor = white
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Both buttons have weight 1 and share the row equally. Cancel is drawn outlined, with
            // a white fill and primary border, while edit uses the default button colors.
            EMButton(
                modifier = Modifier.weight(1F),
                text = CANCEL_BTN,
                onClick = cancelOnClick,
                textStyle = typography.body2,
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, primary500),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = primary500
                )
            )
            EMButton(
                modifier = Modifier.weight(1F),
                text = EDIT_BTN,
                onClick = editOnClick,
                textStyle = typography.body2,
                shape = RoundedCornerShape(8.dp)
            )
        }
    }
}

@Composable
fun StayModal(
    state: EMModalState = rememberEMModalState(),
    home: Home,
    stay: Stay,
    drafts: Map<Int, List<Draft>>? = null,
    cancelPenaltyThreshold: Int,
    pastPenaltyNightsOnClick: (() -> Unit)? = null,
    futurePenaltyNightsOnClick: (() -> Unit)? = null,
    editOnClick: (() -> Unit)? = null,
    cancelOnClick: (() -> Unit)? = null,
    editCleaningOptionOnClick: (() -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    // Each flag controls one penalty reminder modal at the end of this function. The flags are
    // remembered so they survive recomposition while the modal is shown.
    val showCurrentStayEditWarning = remember { mutableStateOf(false) }
    val showLastMinuteEditWarning = remember { mutableStateOf(false) }
    val showPeakSeasonEditWarning = remember { mutableStateOf(false) }
    val notificationPresenter = rememberEMNotificationPresenter()
    // The stay's check-out and check-in dates are combined with the home's configured times of day
    // and time zone. The reminder modals need these full date-times; the plain dates are used for
    // the edit rules.
    val checkOutDate = ZonedDateTime.of(stay.checkOut.atTimeOfDay(home.checkOutTimeOfDay), home.timeZoneId)
    val checkInDate = ZonedDateTime.of(stay.checkIn.atTimeOfDay(home.checkInTimeOfDay), home.timeZoneId)
    // Editing is allowed for stays that are not canceled and whose check-out is today or later,
    // with today taken from the device's default time zone. A stay checking out today still shows
    // the bottom bar.
    val allowEdit = stay.status != Status.CANCELLED && stay.checkOut >= LocalDate.now()

    // This is assigned on every recomposition, so the bar appears or disappears as soon as the
    // stay's status or dates change.
    state.showBottomBar = allowEdit
    // A null drafts map becomes an empty map for both handlers, so a missing map is handled the
    // same way as having no drafts.
    EMModal(
        state = state,
        bottomBarContent = {
            StayModalBottomBar(
                editOnClick = StayModalEditOnClick(
                    home = home,
                    stay = stay,
                    cancelPenaltyThreshold = cancelPenaltyThreshold,
                    editOnClick = { editOnClick?.invoke() },
                    showCurrentStayEditWarning = showCurrentStayEditWarning,
                    showLastMinuteEditWarning = showLastMinuteEditWarning,
                    showPeakSeasonEditWarning = showPeakSeasonEditWarning,
                    drafts = drafts ?: emptyMap(),
                    notifs = notificationPresenter,
                ),
                cancelOnClick = StayModalCancelOnClick(
                    home = home,
                    cancelOnClick = { cancelOnClick?.invoke() },
                    stay = stay,
                    drafts = drafts ?: emptyMap(),
                    notifs = notificationPresenter,
                )
            )
        }
    ) {
        // The extra bottom padding comes from the PaddingValues that EMModal passes in. It is
        // added to the fixed 32dp so the last row is not hidden under the bottom bar.
        StayModalContent(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp + it.calculateBottomPadding()),
            home = home,
            stay = stay,
            closeOnClick = StayModalHideOnClick(scope, state),
            pastPenaltyNightsOnClick = pastPenaltyNightsOnClick,
            futurePenaltyNightsOnClick = futurePenaltyNightsOnClick,
            editCleaningOptionOnClick = editCleaningOptionOnClick
        )
    }

    // The local state shadows the state parameter. It is created when this branch enters
    // composition and dropped when it leaves, so each showing starts with a fresh modal state.
    if (showCurrentStayEditWarning.value) {
        val state = rememberEMModalState()
        // Resetting the flag on HIDDEN removes the modal from composition. Without this reset the
        // flag would stay true, and setting it to true again later would change nothing, so the
        // warning could not reopen.
        state.OnStatusChanged {
            if (it == EMModalState.Status.HIDDEN)
                showCurrentStayEditWarning.value = false
        }
        CurrentStayPenaltyReminderModal(
            state = state,
            checkOut = checkOutDate,
            confirmOnClick = { editOnClick?.invoke() }
        )
    }
    // The last-minute reminder gets both date-times and the threshold so it can describe the
    // penalty window. Confirming goes to the same edit callback as the other reminders.
    if (showLastMinuteEditWarning.value) {
        val state = rememberEMModalState()
        state.OnStatusChanged {
            if (it == EMModalState.Status.HIDDEN)
                showLastMinuteEditWarning.value = false
        }
        LastMinuteEditPenaltyReminderModal(
            state = state,
            checkIn = checkInDate,
            checkOut = checkOutDate,
            cancelThreshold = cancelPenaltyThreshold,
            confirmOnClick = { editOnClick?.invoke() }
        )
    }
    // The peak-season reminder follows the same show, hide and reset pattern as the two modals
    // above, without the threshold.
    if (showPeakSeasonEditWarning.value) {
        val state = rememberEMModalState()
        state.OnStatusChanged {
            if (it == EMModalState.Status.HIDDEN)
                showPeakSeasonEditWarning.value = false
        }
        PeakSeasonPenaltyReminderModal(
            state = state,
            checkIn = checkInDate,
            checkOut = checkOutDate,
            confirmOnClick = { editOnClick?.invoke() }
        )
    }
}

private fun flexDraftInProgressErrBody(
    year: Int,
    drafEndDate: LocalDate?
): String {
    // A non-null end date adds a second sentence that starts with a space. A null end date leaves
    // only the first sentence.
    val endDrateStr = drafEndDate?.let {
        " The draft will end on ${it.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))}"
    } ?: ""
    return "You can edit your $year week preferences after all owners complete the draft.$endDrateStr"
}

// Warns and blocks the action while a flex draft for the stay's year is still active.
private fun didBlockDraftInProgress(
    stay: Stay,
    home: Home,
    map: Map<Int, List<Draft>>?,
    notificationPresenter: EMNotificationPresenter
): Boolean {
    // Only the check-in year is checked, so a stay that spans the turn of a year is judged by the
    // year it starts in.
    val stayYear = stay.checkIn.year
    // When no draft is active for that year, nothing is shown and the caller's action is allowed
    // to go ahead.
    if (!home.activeFlexDraftYears.contains(stayYear))
        return false

    // This picks the first draft for the year that has any block which is not AVAILABLE and
    // overlaps the stay's check-in to check-out range. A null map, a missing year or no matching
    // block all give null.
    val draft = map?.get(stayYear)?.firstOrNull { draft ->
        draft.blocks?.any {
            it.status != com.calretix.ember.data.models.flex.draft.block.Status.AVAILABLE
                    && it.overlaps(stay.checkIn..stay.checkOut)
        } == true
    }
    // The warning is shown and the action is blocked whether or not a draft was found. The search
    // above only decides whether the message includes an end date.
    notificationPresenter.show(
        EMNotificationData.Type.WARNING,
        ClientError(
            title = "Draft still in progress",
            body = flexDraftInProgressErrBody(
                year = stayYear,
                drafEndDate = draft?.end
            )
        )
    )
    return true
}

internal fun handleLimitedEditOnClick(
    stay: Stay,
    cancelPenaltyThreshold: Int,
    editOnClick: (() -> Unit)?,
    showCurrentStayEditWarning: MutableState<Boolean>,
    showLastMinuteEditWarning: MutableState<Boolean>,
    showPeakSeasonEditWarning: MutableState<Boolean>
) {
    // The branches are checked in order and only the first match runs. Stays that have already
    // started get the current-stay warning before any other check.
    when {
        stay.checkIn < LocalDate.now() -> showCurrentStayEditWarning.value = true
        // This branch catches a check-in that is not in the past but falls before today plus the
        // threshold. For example, with a threshold of 14 days, a check-in 10 days away gets the
        // last-minute warning. A check-in of today also lands here whenever the threshold is
        // positive.
        stay.checkIn < LocalDate.now().plus(cancelPenaltyThreshold.toDays()) -> showLastMinuteEditWarning.value = true
        // A peak-season warning is shown only when the check-in is outside the penalty window.
        // With no peak season, the edit callback runs directly.
        stay.peakSeason != null -> showPeakSeasonEditWarning.value = true
        else -> editOnClick?.invoke()
    }
}

internal fun handleFlexEditOnClick(
    editOnClick: (() -> Unit)?,
    stay: Stay,
    home: Home,
    map: Map<Int, List<Draft>>?,
    notificationPresenter: EMNotificationPresenter
) {
    // When the draft check blocks, it has already shown its warning, and returning here skips the
    // edit callback.
    if (didBlockDraftInProgress(
            stay = stay,
            home = home,
            map = map,
            notificationPresenter = notificationPresenter
        )
    )
        return
    editOnClick?.invoke()
}

internal fun handleManagedEditOnClick(editOnClick: (() -> Unit)?) {
    // Managed stays have no warnings or draft checks; the callback is simply invoked if present.
    editOnClick?.invoke()
}

internal fun handleLimitedCancelOnClick(cancelOnClick: (() -> Unit)?) {
    // Limited stays apply no date or peak-season checks when canceling, unlike editing.
    cancelOnClick?.invoke()
}

internal fun handleFlexCancelOnClick(
    cancelOnClick: (() -> Unit)?,
    stay: Stay,
    home: Home,
    map: Map<Int, List<Draft>>?,
    notificationPresenter: EMNotificationPresenter
) {
    // Cancellation of a flex stay is blocked by an active draft in the same way as editing.
    if (didBlockDraftInProgress(
            stay = stay,
            home = home,
            map = map,
            notificationPresenter = notificationPresenter
        )
    )
        return
    cancelOnClick?.invoke()
}

internal fun handleManagedCancelOnClick(cancelOnClick: (() -> Unit)?) {
    cancelOnClick?.invoke()
}

@Preview(
    showBackground = true
)
@Composable
fun PastStayModal_Preview() {
    EmberTheme(
        darkTheme = false
    ) {

    }
}
