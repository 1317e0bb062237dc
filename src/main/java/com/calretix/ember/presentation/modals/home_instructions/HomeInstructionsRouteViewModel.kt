/*
 * Gives the instruction modals read access to the user state held by the injected AppState.
 */
package com.calretix.ember.presentation.modals.home_instructions

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeInstructionsRouteViewModel
@Inject
constructor(private val appState: AppState) : ViewModel() {

  // The getter reads appState on every access instead of caching the value.
  val userState: UserState?
    get() = appState.userState
}
