/*
 * Tests the booking modal's state and flow under Robolectric. Each test builds
 * BookingModalState.Data with the helpers below, so every home is owned by the same user's group
 * and has its own availability config. The first test maps home types to booking contexts. The
 * second checks which step rememberBookingModalState opens on for one home, several homes and an
 * edited stay. The last test runs the whole flow through the rendered modal: it picks dates,
 * presses Next and Book stay, then checks the arguments that reach createStay and that the modal
 * ends on the overview step.
 */
package com.calretix.ember.presentation.modals.booking

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.managed_home.ManagedHomeBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.modals.booking.components.StepError
import com.calretix.ember.presentation.modals.booking.steps.OverviewStep
import com.calretix.ember.presentation.modals.booking.steps.SelectDatesStep
import com.calretix.ember.presentation.modals.booking.steps.SelectHomeStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h2000dp")
class BookingModalTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The user's groupID matches the ownership group that home() gives every home, so the user
     * belongs to each owning group.
     */
    private val user = createMockHomeUser(id = "user-1", groupID = "group-1")

    private fun home(id: Int, type: HomeType) = createMockHome(
        id = id,
        homeType = type,
        ownership = listOf(createMockOwnership("group-1")),
        users = listOf(user),
    )

    /**
     * stays holds only the edited stay, if one is given, and weeks is empty. The availability map
     * is keyed by home id, so every passed home has a config and no other id has one.
     */
    private fun data(vararg homes: Home, editingStay: Stay? = null) = BookingModalState.Data(
        userID = user.id,
        homes = homes.toList(),
        stays = listOfNotNull(editingStay),
        weeks = emptyList(),
        availabilityConfHomeIDMap = homes.associate { it.id to createMockBookingAvailabilityConf() },
        restrictionConf = createMockRestrictionsConf(),
        validationConf = ValidationConf(),
        editingStay = editingStay,
    )

    @Test
    fun contextForHomeFollowsTheHomeType() {
        val data = data(home(1, HomeType.LIMITED), home(2, HomeType.MANAGED), home(3, HomeType.FLEX))

        assertTrue(data.contextForHome(1) is LimitedHomeBookingContext)
        assertTrue(data.contextForHome(2) is ManagedHomeBookingContext)
        // A FLEX home gets no context, and neither does id 4, which is not among the homes.
        assertNull(data.contextForHome(3))
        assertNull(data.contextForHome(4))
    }

    @Test
    fun firstStepSkipsThePickerForOneHomeAndOpensTheEditedStaysDates() {
        val stay = createMockStay(homeId = 1, checkIn = LocalDate.now().plusDays(40), checkOut = LocalDate.now().plusDays(43))
        lateinit var single: BookingModalState
        lateinit var several: BookingModalState
        lateinit var editing: BookingModalState
        // All three states are remembered in one composition, so runOnIdle can inspect each of
        // them once it has settled.
        compose.setContent {
            single = rememberBookingModalState(data = data(home(1, HomeType.LIMITED)))
            several = rememberBookingModalState(data = data(home(1, HomeType.LIMITED), home(3, HomeType.FLEX)))
            editing = rememberBookingModalState(data = data(home(1, HomeType.LIMITED), home(2, HomeType.MANAGED), editingStay = stay))
        }

        compose.runOnIdle {
            // With only one home, the home picker is skipped and the modal opens straight on date
            // selection.
            assertTrue(single.currentStep is SelectDatesStep)
            assertEquals(stay.checkIn, (editing.currentStep as SelectDatesStep).checkIn)
            // A picked home without a booking context (FLEX) leads to the error step
            val picker = several.currentStep as SelectHomeStep
            // The test calls the picker's click handler directly instead of tapping. homeOnClick
            // is asserted non-null, so the cast and call throw if the picker offers no handler.
            picker.homeOnClick!!(picker.homes.last())
            assertTrue(several.currentStep is StepError)
        }
    }

    @Test
    fun bookingCreatesTheStayWithTheDearestCleaningAndShowsTheOverview() {
        // Three nights in the first week that lies fully inside one month and starts after tomorrow
        var checkIn = LocalDate.now().plusDays(2)
        // The loop moves check-in forward until check-out falls in the same month. For example, a
        // start of 29 March tries 30 and 31 March, whose check-outs land in April. It then stops
        // at 1 April, which gives check-out 4 April.
        while (checkIn.plusDays(3).month != checkIn.month) checkIn = checkIn.plusDays(1)
        val checkOut = checkIn.plusDays(3)
        // A day number can show once per displayed month. The test takes the first match as the
        // current month's day and the second as the next month's.
        val monthIndex = if (checkIn.month == LocalDate.now().month) 0 else 1
        val created = mutableListOf<List<Any?>>()
        lateinit var state: BookingModalState
        // The overview shows the home user's initials, which go through EmojiCompat as the app
        // sets it up at start
        EmojiCompat.init(BundledEmojiCompatConfig(RuntimeEnvironment.getApplication()))
        compose.setContent {
            // createStay records its five arguments as one list and returns a mock stay built from
            // them. This lets the modal move on to the overview.
            state = rememberBookingModalState(
                data = data(home(1, HomeType.LIMITED)),
                createStay = { homeID, inDate, outDate, cleanOpt, pets ->
                    created += listOf(homeID, inDate, outDate, cleanOpt, pets)
                    createMockStay(homeId = homeID, checkIn = inDate, checkOut = outDate, cleanOpt = cleanOpt)
                },
            )
            BookingModal(state)
        }

        // The modal's bottom bar covers the lower rows of the small test window, so taps go
        // through the nodes' click actions
        compose.onAllNodesWithText("${checkIn.dayOfMonth}")[monthIndex].performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodesWithText("${checkOut.dayOfMonth}")[monthIndex].performSemanticsAction(SemanticsActions.OnClick)
        // Next leaves date selection, and Book stay is the press that triggers createStay.
        compose.onNodeWithText("Next").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Book stay").performSemanticsAction(SemanticsActions.OnClick)

        compose.runOnIdle {
            // Exactly one stay must be created: home 1, the chosen dates, PRO_CLEAN (the option
            // the test name calls the dearest) and no pets.
            assertEquals(listOf(listOf(1, checkIn, checkOut, CleaningOption.Type.PRO_CLEAN, false)), created)
            assertTrue(state.currentStep is OverviewStep)
        }
    }
}
