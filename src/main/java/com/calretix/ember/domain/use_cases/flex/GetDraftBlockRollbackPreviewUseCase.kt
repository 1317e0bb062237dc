package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.repositories.ember.EmberRepository
import javax.inject.Inject

// Preview what the draft would look like if rolled back to this specific block's state.
class GetDraftBlockRollbackPreviewUseCase @Inject constructor(
    private val repository: EmberRepository
) {
    suspend operator fun invoke(
        homeID: Int,
        year: Int,
        blockID: Int
    ): Draft {
        // The result is passed straight back. Nothing is stored in app state, so the preview
        // changes no draft.
        return repository.getDraftBlockRollbackPreview(
            homeID = homeID,
            year = year,
            blockID = blockID
        )
    }
}
