/*
 * Looks up one home by ID in the repository's home list, stores it in the shared AppState and
 * returns it; an unknown ID throws IllegalStateException before AppState changes.
 */
package com.calretix.ember.domain.use_cases.home

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshHomeUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState
) {

    suspend operator fun invoke(homeID: Int): Home {
        val home = repository.getHomes().find { it.id == homeID }
            ?: throw IllegalStateException("Home not found")
        appState.update(home)
        return home
    }
}
