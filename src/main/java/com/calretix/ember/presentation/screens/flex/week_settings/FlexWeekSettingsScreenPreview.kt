/*
 * Builds an interactive preview of the flex week settings screen from mock data. The home comes
 * first, and the drafts, blocks, wishlists and weeks are derived from it once with remember. The
 * weeks, stays and wishlists are kept in Compose state lists and maps. A stub delegate mutates
 * that state after a one-second delay, so the screen recomposes as if a backend had answered. The
 * availability configuration is rebuilt whenever the set of stays changes, and one notification
 * presenter is shared by the screen and the overlay drawn above it.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.wish.Status as WishStatus
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

import kotlinx.coroutines.delay

@Preview(showBackground = true)
@Composable
private fun FlexWeekSettingsScreenPreview() {
    val presenter = rememberEMNotificationPresenter()

    val today = remember { LocalDate.now() }

    val ownership = remember {
        createMockOwnership()
    }

    val user1 = remember {
        createMockHomeUser(groupID = ownership.id)
    }

    val home = remember {
        val now = today
        // The range is half-open, so if the current year is Y this holds Y-2 through Y+1, four
        // years in all.
        val pastYears = (now.year - 2..<now.year + 2).toList()

        createMockHome(
            ownership = listOf(ownership),
            users = listOf(user1),
            cleaningOptions = listOf(
                CleaningOption(
                    100f,
                    CleaningOption.Type.PRO_CLEAN,
                    CleaningOption.Type.PRO_CLEAN,
                ),
                CleaningOption(
                    50f,
                    CleaningOption.Type.SELF_CLEAN,
                    CleaningOption.Type.SELF_CLEAN,
                )
            ),
            completedFlexDraftYears = pastYears,
        )
    }

    // first() throws on an empty list; the home above is built with exactly one user, so this is
    // user1.
    val user = home.users.first()

    val drafts = remember {
        // Each year's draft starts on the first Tuesday strictly after January 1, because next()
        // skips the current day; if January 1 is itself a Tuesday, the start is January 8.
        home.completedFlexDraftYears.map { year ->
            LocalDate.of(year, 1, 1)
                .with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
        }.map { start ->
            createMockFlexDraft(
                home = home,
                status = Status.COMPLETE,
                isEditable = true,
                weekStart = start,
                year = start.year,
            ).mockSelectAllPicks(
                homeUser = user,
            )
        }
    }

    // Starts empty, so when the weeks below are first computed no night falls inside a stay and
    // every night begins as RENT.
    val stays = remember { mutableStateListOf<Stay>() }

    // associate keeps only the last entry for a repeated key; the draft years here come from
    // distinct years, so each year maps to its own draft's blocks.
    val mockBlocksByYear = remember {
        drafts.associate { draft ->
            draft.year to draft.blocks.orEmpty().map { block ->
                createMockFlexBlock(block = block)
            }
        }
    }

    // For each draft, up to three randomly chosen unpicked blocks receive an open wish. A draft
    // with no unpicked blocks gets no entry in the map at all.
    val wishlists = remember {
        mutableStateMapOf<Int, List<Wish>>().apply {
            drafts.forEach { draft ->
                draft.blocks.orEmpty().filter { block ->
                    block.pickNumber == null
                }.shuffled().take(3).forEach { block ->
                    val updatedValue = (this[draft.year] ?: emptyList()) + createMockFlexWish(
                        targetBlockID = block.id,
                        draft = draft,
                        status = WishStatus.OPEN,
                    )
                    // The whole list is reassigned rather than mutated in place, so the state map
                    // registers the change and readers recompose.
                    this[draft.year] = updatedValue
                }
            }
        }
    }

    // Only blocks that have a pick number become weeks. Each night is marked STAY with the id of
    // the stay containing its date, or RENT when no stay contains it.
    val weeks = remember {
        drafts.flatMap { draft ->
            draft.blocks.orEmpty()
        }.filter { block ->
            block.pickNumber != null
        }.map { block ->
            createMockFlexWeek(
                block = block,
                home = home,
            ).let { week ->
                val nights = week.nights.map { night ->
                    val stay = stays.firstOrNull { stay -> stay.contains(date = night.date) }

                    if (stay == null) {
                        night.copy(setting = Setting.RENT)
                    } else {
                        night.copy(setting = Setting.STAY, stayID = stay.id)
                    }
                }

                // The week-level setting falls back to RENT whenever the combined setting of its
                // nights comes out null.
                week.copy(
                    nightsSetting = nights.setting ?: Setting.RENT,
                    nights = nights,
                )
            }
        }.toMutableStateList()
    }

    // The key is the set of stay hash codes. Adding or removing a stay therefore rebuilds the
    // configuration, while reordering the same stays does not.
    val conf = remember(key1 = stays.map { stay ->
        stay.hashCode()
    }.toSet()) {
        createMockBookingAvailabilityConf(
            unavailableStayWindows = stays.map { stay ->
                createMockUnavailableWindow(
                    stayID = stay.id,
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    start = stay.checkIn,
                    end = stay.checkOut,
                )
            },
        )
    }

    // Not remembered, so a new object is made on each recomposition. It still captures the
    // remembered state, which means its edits persist.
    val delegate = object : FlexWeekSettingsScreenDelegate {
        override fun onBackClick() {}

        override suspend fun updateNightSegments(
            weekIndex: Int,
            segments: List<Segment>,
        ): Pair<List<Week>, List<Stay>> {
            delay(1000)

            // minOf throws NoSuchElementException on an empty collection, so segments and every
            // segment's nights must be non-empty.
            val start = segments.minOf { segment ->
                segment.nights.minOf { night ->
                    night.date
                }
            }

            val end = segments.maxOf { segment ->
                segment.nights.maxOf { night ->
                    night.date
                }
            }

            val span = LocalDateSpan(
                start = start,
                end = end,
            )

            // Every stay touching the edited span is dropped, and the stays are then rebuilt only
            // from the segments set to STAY.
            stays.removeAll { stay ->
                stay.overlaps(span)
            }

            segments.forEach { segment ->
                if (segment.setting == Setting.STAY) {
                    // Check-out is the day after the last night: nights on the 10th, 11th and 12th
                    // give check-in on the 10th and check-out on the 13th. The cleaning option
                    // defaults to PRO_CLEAN.
                    stays.add(
                        createMockStay(
                            homeId = home.id,
                            checkIn = segment.nights.minOf { night ->
                                night.date
                            },
                            checkOut = segment.nights.maxOf { night ->
                                night.date
                            }.plusDays(1),
                            cleanOpt = segment.cleanOpt ?: CleaningOption.Type.PRO_CLEAN,
                        )
                    )
                }
            }

            // Each night takes the setting of the segment night with the same date, and nights
            // outside every segment keep their own setting. The stay id is looked up in the stays
            // rebuilt above, so this step must come after them.
            weeks.replaceAll { week ->
                val nights = week.nights.map { night ->
                    val segmentNight = segments.asSequence().flatMap { segment ->
                        segment.nights.asSequence()
                    }.firstOrNull { segmentNight ->
                        segmentNight.date == night.date
                    } ?: night

                    night.copy(
                        setting = segmentNight.setting,
                        stayID = if (segmentNight.setting == Setting.STAY) {
                            stays.firstOrNull { stay ->
                                stay.contains(date = night.date)
                            }?.id
                        } else {
                            null
                        },
                    )
                }

                week.copy(
                    nightsSetting = nights.setting ?: Setting.RENT,
                    nights = nights,
                )
            }

            // Only the weeks and stays that overlap the edited span are returned, not the full
            // lists.
            val filteredWeeks = weeks.filter { week ->
                week.overlaps(span)
            }

            val filteredStays = stays.filter { stay ->
                stay.overlaps(span)
            }

            return filteredWeeks to filteredStays
        }

        // Each pair sets autoUpgrade on the week with a matching id. The weeks list is rescanned
        // once per pair, and ids that match nothing are ignored.
        override suspend fun updateAutoUpgradeSettings(weekIDs: List<Pair<WeekID, Boolean>>) {
            delay(1000)

            weekIDs.forEach { weekID ->
                weeks.replaceAll { week ->
                    if (week.id == weekID.first) {
                        week.copy(autoUpgrade = weekID.second)
                    } else {
                        week
                    }
                }
            }
        }

        override fun openCreateWishModal(forYear: Int) {}

        override fun openEditWishModal(wish: Wish) {}

        override suspend fun deleteWish(wishID: String) {
            delay(1000)

            // firstNotNullOf throws NoSuchElementException when no year's list holds a wish with
            // this id.
            val wish = wishlists.firstNotNullOf { entry ->
                entry.value.firstOrNull { wish ->
                    wish.id == wishID
                }
            }

            // The wish's year selects the list, and that list is replaced by a filtered copy so
            // the state map notices the change.
            wishlists[wish.year] = wishlists[wish.year].orEmpty().filter { wish ->
                wish.id != wishID
            }
        }

        override fun openCreateStayModal(weeks: List<Week>) {}

        override fun openEditStayModal(weeks: List<Week>) {}

        override fun openEditCleaningPreferenceModal(stay: Stay) {}

        override fun openPastYearWeeksScreen(forYear: Int) {}
    }

    // Later children of a Box are drawn on top, so the notification view overlays the screen.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The drafts are grouped into one list per year to match the year-keyed maps passed
        // alongside them.
        FlexWeekSettingsScreen(
            userID = user.id,
            home = home,
            availabilityConf = conf,
            drafts = drafts.groupBy { draft -> draft.year },
            weeks = weeks,
            stays = stays,
            blocks = mockBlocksByYear,
            wishlists = wishlists,
            notificationPresenter = presenter,
            delegate = delegate,
        )

        EMNotificationPresenterView(
            presenter = presenter,
        )
    }
}
