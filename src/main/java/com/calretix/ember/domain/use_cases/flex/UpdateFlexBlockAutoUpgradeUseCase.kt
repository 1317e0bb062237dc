/*
 * Sets one block's auto-upgrade flag through the repository, runs the home/year refresh use case,
 * then mirrors the flag into the drafts and weeks cached in AppState. The repository write and the
 * refresh both finish before any cached state is changed.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class UpdateFlexBlockAutoUpgradeUseCase @Inject constructor(private val repository: EmberRepository, private val appState: AppState, private val refreshDataOnBlockSettingChangeUseCase: RefreshDataOnBlockSettingChangeUseCase) {
    /**
     * ackAutoUpgrade defaults to false and only goes to the repository; the cached drafts and
     * weeks store autoUpgrade alone.
     */
    suspend operator fun invoke(homeID: Int, year: Int, blockID: Int, autoUpgrade: Boolean, ackAutoUpgrade: Boolean = false) {
        repository.updateWeekAutoUpgrade(homeID, year, blockID, ackAutoUpgrade, autoUpgrade)
        refreshDataOnBlockSettingChangeUseCase.safe(homeID, year)

        // Autoupgrade is a week setting. However, the home/year drafts need to reflect changes
        // to a block's autoupgrade as well
        appState.userState
            ?.flexDrafts
            ?.get(homeID)
            ?.get(year)
            ?.map { draft ->
                draft.copy(blocks = draft.blocks?.map { block ->
                    if (block.id == blockID) {
                        // Only the block whose id equals blockID gets the new flag; every other
                        // block is kept as it is.
                        block.copy(autoUpgrade = autoUpgrade)
                    } else {
                        block
                    }
                })
            }
            ?.forEach {
                // One draft at a time, so the drafts of other homes stay in state.
                appState.updateDraft(it)
            }

        // If user state or the home/year entry is null, the chain stops and the cache is left
        // alone, though the repository write already happened.
        appState.userState
            ?.flexWeeks
            ?.get(homeID)
            ?.get(year)
            ?.map { week ->
                if (week.id.blockID == blockID) {
                    // Weeks are matched on week.id.blockID, so every week of block 7 changes when
                    // blockID is 7.
                    week.copy(autoUpgrade = autoUpgrade)
                } else {
                    week
                }
            }
            ?.let {
                // The whole home/year list is replaced in one call.
                appState.updateWeeks(homeID, year, it)
            }
    }
}
