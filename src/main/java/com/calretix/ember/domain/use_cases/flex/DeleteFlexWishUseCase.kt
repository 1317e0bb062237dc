package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class DeleteFlexWishUseCase @Inject constructor(
    private val appState: AppState,
    private val repository: EmberRepository
) {
    suspend operator fun invoke(
        homeID: Int,
        wishID: String
    ) {
        // Local state is changed only after the server delete returns or finds the wish gone
        // (NotFoundError). Any other error reaches the caller.
        try {
            repository.deleteWish(
                homeID = homeID,
                wishID = wishID
            )
        } catch (e: NotFoundError) {
            // It's okay if the wish is already gone
        }

        appState.remove(
            homeID = homeID,
            wishID = wishID
        )
    }
}
