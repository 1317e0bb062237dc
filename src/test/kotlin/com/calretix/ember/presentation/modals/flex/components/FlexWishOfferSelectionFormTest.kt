package com.calretix.ember.presentation.modals.flex.components

import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm.Offerable.DisabledReason
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** J37: a week with a rental or a stay can't be offered for a wish; a rental wins over a stay. */
class FlexWishOfferSelectionFormTest {
    private val start = LocalDate.of(2030, 3, 12)
    private val block = createMockFlexBlock(id = 7, start = start, end = start.plusDays(7))

    private fun week(stayOn: LocalDate?) = createMockFlexWeek(
        home = createMockHome(),
        block = block,
        nights = start.datesBetween(start.plusDays(7), false).map {
            Night(it, if (it == stayOn) Setting.STAY else Setting.RENT, if (it == stayOn) "s" else null)
        },
    )

    @Test
    fun aRentedNightOrAStayDisablesTheWeek() {
        val stayWeek = listOf(week(stayOn = start.plusDays(2)))
        assertEquals(DisabledReason.RENTED, DisabledReason.forBlock(block, listOf(start.plusDays(3)), stayWeek))
        assertEquals(DisabledReason.STAY, DisabledReason.forBlock(block, emptyList(), stayWeek))
        assertEquals(null, DisabledReason.forBlock(block, emptyList(), listOf(week(stayOn = null))))
        // The block's end day is the next week's first night, so a rental there doesn't count
        assertEquals(null, DisabledReason.forBlock(block, listOf(start.plusDays(7)), listOf(week(stayOn = null))))
    }
}
