/*
 * Calls the stay modal's edit action once per case and names what it led to. The outcome is one of
 * three warnings, the edit itself, or nothing. For limited homes, the test pins which warning
 * shows when several could apply. For managed homes, it shows that a current stay is edited
 * directly. For flex homes, it shows that editing is refused with a notification while the stay's
 * year has an active draft.
 */
package com.calretix.ember.presentation.modals.stay

import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.PeakSeason
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class StayModalEditOnClickTest {
    /**
     * Read once per test instance; every stay date in the class is relative to it.
     */
    private val today = LocalDate.now()

    /**
     * Runs the edit action once and names what it led to.
     */
    private fun edit(stay: Stay, homeType: HomeType, presenter: EMNotificationPresenter = EMNotificationPresenter()): String {
        // Each warning is a mutable state that the action can switch on; the test only reads them
        // afterwards.
        val current = mutableStateOf(false)
        val lastMinute = mutableStateOf(false)
        val peak = mutableStateOf(false)
        var edited = false
        // Next year is the only year with an active flex draft, which the flex test relies on.
        val home = createMockHome(homeType = homeType, activeFlexDraftYears = listOf(today.year + 1))
        // StayModalEditOnClick returns an action, and invoke runs it right away.
        StayModalEditOnClick(
            home = home,
            stay = stay,
            cancelPenaltyThreshold = 14,
            editOnClick = { edited = true },
            showCurrentStayEditWarning = current,
            showLastMinuteEditWarning = lastMinute,
            showPeakSeasonEditWarning = peak,
            drafts = emptyMap(),
            notifs = presenter,
        ).invoke()
        // Joins the names of whatever was raised. An empty string means no warning and no edit.
        // Each case below expects only one name.
        return listOfNotNull(
            "current".takeIf { current.value },
            "last-minute".takeIf { lastMinute.value },
            "peak".takeIf { peak.value },
            "edit".takeIf { edited },
        ).joinToString()
    }

    /**
     * Every stay lasts three nights. A peak stay is given a PeakSeason so the peak warning can
     * apply.
     */
    private fun stay(inDays: Long, peak: Boolean = false) = createMockStay(
        checkIn = today.plusDays(inDays),
        checkOut = today.plusDays(inDays + 3),
        peakSeason = if (peak) PeakSeason("season-1", 1) else null,
    )

    @Test
    fun limitedEditWarnsForACurrentThenALastMinuteThenAPeakStayBeforeEditing() {
        // A stay that began yesterday is current. Current outranks both the last-minute and the
        // peak warnings.
        assertEquals("current", edit(stay(-1, peak = true), HomeType.LIMITED))
        // Ten days ahead is within the 14-day threshold, so last-minute outranks peak.
        assertEquals("last-minute", edit(stay(10, peak = true), HomeType.LIMITED))
        // Thirty days ahead is past the threshold, so only the peak warning remains.
        assertEquals("peak", edit(stay(30, peak = true), HomeType.LIMITED))
        assertEquals("edit", edit(stay(30), HomeType.LIMITED))
        // A managed home edits even a current stay directly.
        assertEquals("edit", edit(stay(-1), HomeType.MANAGED))
    }

    @Test
    fun flexEditIsRefusedWhileTheDraftOfTheStaysYearIsActive() {
        val presenter = EMNotificationPresenter()
        // June 1 of next year falls in the active draft year.
        val nextYear = LocalDate.of(today.year + 1, 6, 1)
        val draftYearStay = createMockStay(checkIn = nextYear, checkOut = nextYear.plusDays(3))

        // The draft-year stay raises nothing and is not edited.
        assertEquals("", edit(draftYearStay, HomeType.FLEX, presenter))
        // single() requires exactly one notification.
        assertEquals("Draft still in progress", presenter.notifications.single().data.title)
        // A stay checking in today is outside the draft year, so it edits.
        assertEquals("edit", edit(stay(0), HomeType.FLEX))
    }
}
