/*
 * Renders the step of the flex booking modal that appears when stays overlap and lets the user
 * keep them separate or merge them. SheetContent and BottomBarContent are both extensions on
 * OverlappingStaysStepState, so they share its selection and stay lists: the sheet's toggle writes
 * selection and shows the matching list, and the bottom bar saves state.selectedStays. Both read
 * scaffoldScope.loading to disable or busy their controls, and the save runs in
 * scaffoldScope.scope, reporting failures through the scaffold's notification presenter.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.AnimatedStepper
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.flex.FlexStayCard
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState.Selection.MERGE
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState.Selection.SEPARATE
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * User-facing strings are private extensions on String.Companion, so they are read as
 * String.title, String.saveBtn and so on, and nothing outside this file can see them.
 */
private val String.Companion.title
    get() = "You have overlapping stays"

private fun String.Companion.descDatePartial(date: LocalDate): String {
    // Builds the month name and day number with the format extension, then adds the day's
    // ordinalSuffix right after the number, with no space.
    return "${date.format("MMMM d")}${date.dayOfMonth.ordinalSuffix}"
}

// Dates are the cleaning days between the separate stays
private fun String.Companion.subtitle(dates: List<LocalDate>): AnnotatedString {
    // Every span starts from body1 in grey500; the two choice phrases only recolor it to error300
    // and make it bold, so the size and font stay the same.
    val style = typography.body1.toSpanStyle().copy(color = grey500)

    // With two dates the text joins them as "first & second"; with one date there is no separator,
    // and with none the text is empty.
    val datesStr = dates.joinToString(" & ") { descDatePartial(it) }

    return AnnotatedString("You can ", style) +
        AnnotatedString("keep them separate", style.copy(color = error300, fontWeight = FontWeight.Bold)) +
        AnnotatedString(" and have a cleaning that will happen on $datesStr ", style) +
        AnnotatedString("or merge them", style.copy(color = error300, fontWeight = FontWeight.Bold)) +
        AnnotatedString(" into one stay.", style)
}

/**
 * The when has no else branch, so a new Selection value will not compile until it gets a label
 * here.
 */
private fun getButtonText(selection: OverlappingStaysStepState.Selection): String =
    when (selection) {
        SEPARATE -> String.separateBtn
        MERGE -> String.mergeBtn
    }

private fun String.Companion.separateStayText(index: Int): String {
    // index is zero-based, so the first stay, index 0, is shown as number 1 followed by 1's
    // ordinal suffix and " Stay".
    return "${index + 1}${(index + 1).ordinalSuffix} Stay"
}

private val String.Companion.separateBtn
    get() = "Keep Separate"

private val String.Companion.mergeBtn
    get() = "Merge Stays"

private val String.Companion.saveBtn
    get() = "Save Changes"

private val String.Companion.saveErrTitle
    get() = "Unable to save"

private val String.Companion.saveErrBody
    get() = "There was an error while trying to save your changes, please try again."
/**
 * Runs the injected save with the state's selectedStays, and shows an error notice instead of
 * throwing when the save fails.
 */
private suspend fun handleSaveOnClick(
    saveStays: (suspend (selectedStays: List<StaySegment>) -> Unit)?,
    state: OverlappingStaysStepState,
    scope: FlexBookingModalScaffoldScope
) {
    try {
        // The elvis only fires when saveStays is null, because invoke returns Unit. The Error
        // thrown then is caught below and shown as the generic save error.
        saveStays?.invoke(state.selectedStays) ?: throw Error("Invalid fn")
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops normally and is not
        // reported to the user as a failed save.
        throw e
    } catch (e: Throwable) {
        // A ClientError from the save is shown as is; any other Throwable is wrapped in a generic
        // "Unable to save" ClientError that keeps it as the cause.
        scope.notificationPresenter?.show(error = e as? ClientError ?: ClientError(
            title = String.saveErrTitle,
            body = String.saveErrBody,
            cause = e
        ))
    }
}

@Composable
fun OverlappingStaysStepState.SheetContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    paddingValues: PaddingValues,
    backOnClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(top = paddingValues.calculateTopPadding()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back button is disabled while the scaffold is loading, so a save in progress cannot
        // be left mid-way.
        BackButton(Modifier.align(Alignment.Start), enabled = !scaffoldScope.loading, onClick = backOnClick)

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = String.title,
            style = typography.h2,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            color = primary500
        )

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = String.subtitle(separateStays.dropLast(1).map { it.checkOut }),
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(primary500, shape = RoundedCornerShape(8.dp))
                .padding(4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One toggle is drawn for each Selection value, in declaration order. Tapping one
            // writes that value into the state's selection.
            OverlappingStaysStepState.Selection.values().forEach { selection ->
                val btnText = getButtonText(selection)
                ToggleButton(
                    modifier = Modifier.weight(1f),
                    text = btnText,
                    isSelected = this@SheetContent.selection == selection,
                    enabled = !scaffoldScope.loading,
                    onClick = { this@SheetContent.selection = selection }
                )
            }
        }

        // Both selections are passed as steps. The content lambda reads animatedSelection, not
        // selection, so each animated page shows the list that belongs to its own step.
        AnimatedStepper(
            steps = OverlappingStaysStepState.Selection.values().toList(),
            targetStep = selection,
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            label = "overlapping stay resolution selection"
        ) { animatedSelection ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This local shadows the state's separateStays; under MERGE it holds mergedStays
                // instead.
                val separateStays = when (animatedSelection) {
                    SEPARATE -> this@SheetContent.separateStays
                    MERGE -> this@SheetContent.mergedStays
                }

                separateStays.forEachIndexed { i, stay ->
                    if (animatedSelection == SEPARATE) {
                        Text(
                            text = String.separateStayText(i),
                            style = typography.body2,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            color = grey500
                        )
                    }
                    FlexStayCard(
                        checkIn = stay.checkIn,
                        checkOut = stay.checkOut,
                        cleanOpt = stay.cleanOpt
                    )
                }

                // Adds 8dp below the last card, on top of the Column's 24dp bottom padding, so the
                // final card has room at the bottom when scrolled.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun OverlappingStaysStepState.BottomBarContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    saveStays: (suspend (selectedStays: List<StaySegment>) -> Unit)? = null
) {
    ModalBottomBarRow(modifier) {
        // The click launches the suspend save in the scaffold's scope rather than in composition.
        // The button's loading indicator follows scaffoldScope.loading, which this code only
        // reads.
        PrimaryModalBottomBarButton(
            text = String.saveBtn,
            loading = scaffoldScope.loading,
            onClick = {
                scaffoldScope.scope.launch {
                    handleSaveOnClick(
                        saveStays = saveStays,
                        state = this@BottomBarContent,
                        scope = scaffoldScope
                    )
                }
            }
        )
    }
}

@Composable
private fun ToggleButton(
    modifier: Modifier,
    text: String,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)?,
) {
    // A selected toggle swaps colors to a white background with primary500 text. Zero elevation
    // keeps unselected toggles flat against the primary500 row behind them.
    EMButton(
        modifier = modifier,
        onClick = { onClick?.invoke() },
        text = text,
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) white else primary500,
            contentColor = if (isSelected) primary500 else white
        ),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
    )
}

@Preview
@Composable
fun OverlappingStaysStep_Preview() {
    EmberTheme { ComposableSingletonsOverlappingStaysStepKt.`lambda-3`() }
}
