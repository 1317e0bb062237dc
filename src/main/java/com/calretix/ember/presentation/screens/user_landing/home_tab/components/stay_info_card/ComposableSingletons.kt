/*
 * Holds ready-made composable lambdas as object properties. Three of them each render one fixed
 * StayInfoCardText label, and one renders a full StayInfoCard from mock home, ownership, stay and
 * checklist data. Each property is created once, when the object first initializes, so every
 * caller reuses the same lambda instance.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockStayChecklist
import java.time.LocalDate

/**
 * Suppresses naming lint for this object, whose property names such as lambda_1 use underscores.
 */
@Suppress("FunctionName", "ktlint:standard:function-naming")
object ComposableSingletons {
    /**
     * The text lambdas take no parameters, so each label is fixed to the literal passed to
     * StayInfoCardText.
     */
    val lambda_1: @Composable () -> Unit =
        @Composable {
            StayInfoCardText(
                text = "Contact concierge",
            )
        }

    val lambda_2: @Composable () -> Unit =
        @Composable {
            StayInfoCardText(
                text = "Wi-Fi access",
            )
        }

    val lambda_3: @Composable () -> Unit =
        @Composable {
            StayInfoCardText(
                text = "Check out early?",
            )
        }

    /**
     * Sample card: check-in and check-out are both today, with status CHECK_IN_DAY, door code
     * "123456", and both checklist slots filled. LocalDate.now() is read each time this runs.
     */
    val lambda_4: @Composable () -> Unit =
        @Composable {
            // Only the checklist status, the dates, the two checklist statuses and the access code
            // are set here. Every other stay, home and ownership field keeps the mock factories'
            // defaults.
            StayInfoCard(
                home = createMockHome(),
                ownership = createMockOwnership(),
                stay =
                    createMockStay(
                        checklistStatus = ChecklistStatus.CHECK_IN_DAY,
                        checkIn = LocalDate.now(),
                        checkOut = LocalDate.now(),
                    ),
                checkInChecklist =
                    createMockStayChecklist(
                        status = Status.IN_PROGRESS,
                    ),
                checkOutChecklist =
                    createMockStayChecklist(
                        status = Status.COMPLETE,
                    ),
                accessCode = "123456",
            )
        }
}
