/*
 * Holds two parameterless composables that each render PenaltyNightsInfoModalContent with a mock
 * stay and a cancel penalty threshold of 30, one composable per info type. All dates are relative
 * to today, so the scenarios keep their meaning whenever they run.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

internal object ComposableSingletonsPenaltyNightsInfoModalKt {
    /**
     * The penalty nights fall one and two days from today, before check-in five days out, which
     * pairs them with the could-count type; the done click does nothing.
     */
    val lambda_1: @Composable () -> Unit = {
        val stay = createMockStay(
            checkIn = LocalDate.now().plusDays(5),
            checkOut = LocalDate.now().plusDays(15),
            penaltyNights = listOf(
                PenaltyNight(LocalDate.now().plus(1.toDays()), true),
                PenaltyNight(LocalDate.now().plus(2.toDays()), true),
            )
        )

        PenaltyNightsInfoModalContent(
            stay = stay,
            type = PenaltyNightsInfoType.COULD_COUNT,
            cancelPenaltyThreshold = 30,
            doneOnClick = { }
        )
    }

    /**
     * The penalty nights are one and two days in the past, which pairs them with the did-count
     * type.
     */
    val lambda_2: @Composable () -> Unit = {
        val stay = createMockStay(
            checkIn = LocalDate.now().plusDays(5),
            checkOut = LocalDate.now().plusDays(15),
            penaltyNights = listOf(
                PenaltyNight(LocalDate.now().minus(1.toDays()), true),
                PenaltyNight(LocalDate.now().minus(2.toDays()), true),
            )
        )

        PenaltyNightsInfoModalContent(
            stay = stay,
            type = PenaltyNightsInfoType.DID_COUNT,
            cancelPenaltyThreshold = 30,
            doneOnClick = { }
        )
    }
}
