/*
 * Builds a sample scene for the cancel-stay modal from mock data: a user in group-1 who owns home
 * 1, a booking context with no other stays, and a stay running from tomorrow to ten days from
 * today. A button toggles the shared modal state, and the modal gets a cancel function that waits
 * one second and then reports success. One notification presenter is passed to the modal and is
 * also drawn by the presenter view placed after the box, so the modal's notifications appear on
 * top of the scene.
 */
package com.calretix.ember.presentation.modals.cancel_stay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.calretix.ember.data.models.Response
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter

import java.time.LocalDate

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("all")
public object ComposableSingletonsCancelStayModalKt {
  /**
   * The check-in and check-out dates are relative to today, so the sample stay is always in the
   * future whenever the scene is composed.
   */
  internal var lambda_1: @Composable () -> Unit = {
      val user=HomeUser("user-1","group-1", firstName="Fake", lastName="User")
      val ownership=createMockOwnership("group-1", listOf(1))
      val home=createMockHome(1, users = listOf(user),ownership = listOf(ownership))
      val bookingContext=LimitedHomeBookingContext(
        stays = emptyList(),
        home = home,
        user = user,
        editingStay = null,
        availabilityConfig = createMockBookingAvailabilityConf(),
        restrictionsConfig = createMockRestrictionsConf(),
        validationConfig = ValidationConf()
      )
      val stay=createMockStay(id = "stay-1",
        checkIn = LocalDate.now().plusDays(1L),
        checkOut = LocalDate.now().plusDays(10L))
      val coroutineScope=rememberCoroutineScope()
      val modalState=rememberEMModalState()
      val presenter=rememberEMNotificationPresenter()
      Box(modifier=Modifier.fillMaxSize(), content ={
        EMButton({
          // Launched in the scope from rememberCoroutineScope, so this work is cancelled if the
          // scene leaves composition.
          coroutineScope.launch {
            modalState.toggle()
          }
        }, text ="Toggle")
        CancelStayModal(modalState, stay, home, bookingContext, presenter, { id ->
            delay(1_000L)
            // The id argument is ignored: every cancel call succeeds after the one-second delay,
            // whichever stay is passed.
            Response.Success(Unit)
          })
      })
      EMNotificationPresenterView(presenter = presenter)
  }
}
