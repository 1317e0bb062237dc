/*
 * Fetches a home's wishes for one year from the repository, passes them with the home and year to
 * AppState's update, and returns them; a failed fetch throws before state changes.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshWishesUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
) {
    suspend operator fun invoke(homeID: Int, year: Int): List<Wish> {
        val wishes = repository.getWishes(homeID, year)
        appState.update(homeID, year, wishes)
        return wishes
    }
}
