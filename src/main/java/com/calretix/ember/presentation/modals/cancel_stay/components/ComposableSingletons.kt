/*
 * Holds preview content that renders CancellationConfirmation with a mock home and a mock stay
 * starting today, with restrictions switched on.
 */
package com.calretix.ember.presentation.modals.cancel_stay.components

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

/**
 * LocalDate.now() is read twice, so the stay spans ten days unless the two reads fall on either
 * side of midnight.
 */
internal object ComposableSingletons {
    // Preview content: CancellationConfirmation filled with mock data
    val `lambda-1`: @Composable () -> Unit = {
        val home: Home = createMockHome()
        CancellationConfirmation(
            home = home,
            stay = createMockStay(
                checkIn = LocalDate.now(),
                checkOut = LocalDate.now() + 10.toDays()
            ),
            hasRestrictions = true
        )
    }
}
