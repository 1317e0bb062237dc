/*
 * Builds an interactive preview of the flex create-booking modal from mock data. One composable
 * lambda assembles a mock home, three weekly flex blocks, one pre-booked stay and an availability
 * config that marks that stay as booked by the owner, then passes them to
 * FlexCreateBookingModalState. The modal is drawn only after the emoji preview setup calls back;
 * until then a placeholder text shows. The save callback waits a second, turns stay segments into
 * mock stays, recomputes each week's nights from them and refills the shared state lists that the
 * modal state also holds.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsFlexCreateBookingModalKt {
    internal var `lambda-1`: @Composable () -> Unit =
        {
            var _emojiEnabled by remember { mutableStateOf(false) }
            EmojiCompatPreviewInit { _emojiEnabled = true }

            val presenter = rememberEMNotificationPresenter()
            val currentDate = remember { LocalDate.now() }
            val nextTuesday = remember {
                // next() is strictly after the given day, so if today is a Tuesday this is the
                // following week's Tuesday, never today.
                currentDate.with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
            }
            val home = remember {
                createMockHome()
            }
            val mockBlocks = remember {
                (1..3).map {
                    // For it = 1 the block runs from nextTuesday + 1 week to + 2 weeks; for it = 3
                    // from + 3 to + 4 weeks, so the three blocks cover consecutive weeks and skip
                    // the week that starts at nextTuesday itself.
                    val startDate = nextTuesday.plusWeeks(it.toLong())
                    val endDate = nextTuesday.plusWeeks(it.toLong() + 1)
                    createMockFlexBlock(it, startDate, endDate, it)
                }
            }
            val mockStays = remember {
                // The seeded stay spans nextTuesday + 2 to + 3 weeks, the same dates as the second
                // block.
                mutableStateListOf(
                    createMockStay(
                        checkIn = nextTuesday.plusWeeks(2),
                        checkOut = nextTuesday.plusWeeks(3),
                        homeId = home.id
                    )
                )
            }
            val mockWeeks = remember {
                mutableStateListOf<Week>().apply {
                    addAll(
                        mockBlocks.map {
                            val week = createMockFlexWeek(home, it)
                            // Each week's nights are run through update with the seeded stays
                            // before display, the same step the save callback repeats with new
                            // stays.
                            week.copy(nights = week.nights.update(mockStays))
                        }
                    )
                }
            }
            val mockConf = remember(mockStays) {
                // Each stay becomes a BOOKED_SELF unavailable window over its check-in to
                // check-out dates, tied to it by the stay id.
                createMockBookingAvailabilityConf(
                    unavailableStayWindows = mockStays.map {
                        createMockUnavailableWindow(
                            type = UnavailableStayWindow.Type.BOOKED_SELF,
                            start = it.checkIn,
                            end = it.checkOut,
                            stayID = it.id
                        )
                    }
                )
            }
            val modalState = rememberEMModalState()

            val state = remember {
                // first() throws if the mock home has no users.
                FlexCreateBookingModalState(
                    modalState = modalState,
                    userID = home.users.first().id,
                    home = home,
                    availabilityConfig = mockConf,
                    weeks = mockWeeks,
                    stays = mockStays
                )
            }

            if (_emojiEnabled) {
                Box(
                    Modifier,
                    Alignment.Companion.TopStart
                ) {
                    FlexCreateBookingModal(
                        state = state,
                        notificationPresenter = presenter,
                        saveSegments = { segments ->
                            // Simulates the booking request, then turns stay segments into mock stays
                            delay(1.seconds)

                            val newStays = segments.mapNotNull { segment ->
                                if (segment.setting != Setting.STAY) return@mapNotNull null
                                // A segment without a cleaning option falls back to PRO_CLEAN; the
                                // fee lookup below throws if the home has no option of that type.
                                val cleaningOptionType = segment.cleanOpt
                                    ?: CleaningOption.Type.PRO_CLEAN
                                // Check-out is the day after the last night, so nights on the 10th
                                // to the 12th give check-in on the 10th and check-out on the 13th;
                                // min() and max() throw on a segment with no nights.
                                createMockStay(
                                    checkIn = segment.nights.map { it.date }.min(),
                                    checkOut = segment.nights.map { it.date }.max()
                                        .plusDays(1),
                                    cleanOpt = cleaningOptionType,
                                    cleanFee = home.cleaningOptions
                                        .first { it.type == cleaningOptionType }.fee,
                                    petsIncluded = segment.petsIncluded ?: false,
                                    homeId = home.id
                                )
                            }
                            val newWeeks = mockWeeks.map {
                                // Weeks are recomputed from the new stays only, and each week
                                // keeps its other fields through copy.
                                it.copy(nights = it.nights.update(newStays))
                            }

                            mockWeeks.clear()
                            mockStays.clear()
                            mockWeeks.addAll(newWeeks)
                            mockStays.addAll(newStays)
                            newWeeks to newStays
                        }
                    )
                }
            } else {
                // Shown until the emoji preview setup has flipped the flag.
                Text(
                    "Interactive mode required"
                )
            }
        }
}
