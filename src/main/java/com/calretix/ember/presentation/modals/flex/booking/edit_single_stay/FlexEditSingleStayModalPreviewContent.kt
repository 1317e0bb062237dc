/*
 * Builds an interactive preview of the flex single-stay edit modal from mock data. Until the
 * callback passed to EmojiCompatPreviewInit sets isReady, only a placeholder text is shown. Once
 * ready, it creates a mock owner, a flex home, three weekly blocks, one booked stay and the flex
 * weeks derived from that stay, each kept with remember across recompositions. The stays and weeks
 * are observable state lists shared by the edit state and the save callback, so a simulated save
 * replaces their contents in place.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.delay

val FlexEditSingleStayModalPreviewContent: @Composable (() -> Unit) =
    {
        var isReady by remember { mutableStateOf(false) }

        EmojiCompatPreviewInit {
            // Setting this state recomposes the content and switches the when below into its true
            // branch.
            isReady = true
        }

        when (isReady) {
            true -> {

                val presenter = rememberEMNotificationPresenter()

                val today = remember {
                    LocalDate.now()
                }
                val startDate = remember {
                    // TemporalAdjusters.next is strictly after today, so if today is a Tuesday the
                    // start date is the Tuesday one week later.
                    today.with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
                }
                val ownership = remember {
                    createMockOwnership()
                }
                val owner = remember {
                    createMockHomeUser(
                        groupID = ownership.id,
                    )
                }
                val home = remember {
                    createMockHome(
                        users = listOf(owner),
                        ownership = listOf(ownership),
                        homeType = HomeType.FLEX,
                    )
                }
                // Block n runs from startDate plus n weeks to startDate plus n+1 weeks and has
                // rank n. The three blocks are consecutive weeks beginning one week after
                // startDate.
                val blocks = remember {
                    (1..3).map {
                        createMockFlexBlock(
                            id = it,
                            start = startDate.plusWeeks(it.toLong()),
                            end = startDate.plusWeeks(it.toLong() + 1),
                            rank = it,
                        )
                    }
                }

                // The one stay covers exactly the second block's week. It is a snapshot state
                // list, so the clear and addAll in the save callback notify anything that reads
                // it.
                val stays = remember {
                    mutableStateListOf(
                        createMockStay(
                            homeId = home.id,
                            checkIn = startDate.plusWeeks(2),
                            checkOut = startDate.plusWeeks(3),
                        )
                    )
                }
                val flexWeeks = remember {
                    blocks.map { block ->
                        createMockFlexWeek(
                            home = home,
                            block = block,
                        ).run {
                            // Each week's nights are rebuilt by passing the current stays to
                            // update, so the weeks start out consistent with the booked stay.
                            copy(nights = nights.update(stays))
                        }
                    }.toMutableStateList()
                }
                // Each stay becomes a BOOKED_SELF unavailable window from its check-in to its
                // check-out, tagged with that stay's ID.
                val availabilityConf = remember(stays) {
                    createMockBookingAvailabilityConf(
                        unavailableStayWindows =
                            stays.map { stay ->
                                createMockUnavailableWindow(
                                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                                    start = stay.checkIn,
                                    end = stay.checkOut,
                                    stayID = stay.id
                                )
                            }
                    )
                }

                val modalState = rememberEMModalState()

                // Created once with no keys, so it keeps holding the same stays and flexWeeks list
                // instances for the life of the preview. editingStayID marks the first stay as the
                // one being edited, and the booking context gets the same weeks list.
                val editState = remember {
                    FlexEditSingleStayModalState(
                        modalState = modalState,
                        userID = home.users.first().id,
                        home = home,
                        stay = stays[0],
                        stays = stays,
                        weeks = flexWeeks,
                        context = FlexHomeBookingContext(
                            home = home,
                            weeks = flexWeeks,
                            availabilityConfig = availabilityConf,
                            editingStayID = stays[0].id
                        ),
                    )
                }
                Box {
                    FlexEditSingleStayModal(
                        state = editState,
                        notificationPresenter = presenter,
                        saveSegments = { allSegments ->
                            // Simulates the booking round trip before applying the edited stays
                            delay(1000)
                            val editedStays = mutableListOf<Stay>()
                            allSegments.forEach { segment ->
                                if (segment.setting == Setting.STAY) {
                                    // Each STAY segment becomes one stay. Check-in is its earliest
                                    // night, and check-out is the day after its latest night. For
                                    // example, nights on the 10th through the 16th give a check-in
                                    // on the 10th and a check-out on the 17th. A missing cleaning
                                    // option defaults to PRO_CLEAN, and a missing pets flag
                                    // defaults to false.
                                    editedStays +=
                                        createMockStay(
                                            homeId = home.id,
                                            checkIn = segment.nights.minOf { it.date },
                                            checkOut = segment.nights.maxOf { it.date }.plusDays(1),
                                            cleanOpt = segment.cleanOpt
                                                ?: CleaningOption.Type.PRO_CLEAN,
                                            cleanFee = home.cleaningOptions.first {
                                                // The fee comes from the home's cleaning option of
                                                // the chosen type. first throws
                                                // NoSuchElementException if the home has no option
                                                // of that type.
                                                it.type == (segment.cleanOpt ?: CleaningOption.Type.PRO_CLEAN)
                                            }.fee,
                                            petsIncluded = segment.petsIncluded ?: false,
                                        )
                                }
                            }
                            val editedFlexWeeks = flexWeeks.map { week ->
                                week.copy(nights = week.nights.update(editedStays))
                            }
                            (editedFlexWeeks to editedStays).also { (newWeeks, newStays) ->
                                flexWeeks.clear()
                                // Both lists are cleared before either is refilled. Their contents
                                // are replaced rather than the lists themselves, because the edit
                                // state holds these exact instances.
                                stays.clear()
                                // The weeks added here were already recomputed from the edited
                                // stays, so the weeks and stays stay in agreement.
                                flexWeeks.addAll(newWeeks)
                                stays.addAll(newStays)
                            }
                        }
                    )
                }
            }
            false -> {
                // Shown until the EmojiCompatPreviewInit callback sets isReady.
                Text("Interactive mode required")
            }
        }
    }
