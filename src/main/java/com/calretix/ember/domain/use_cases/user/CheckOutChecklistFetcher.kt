/*
 * Binds one stay to the use case's checklist fetch, always requesting the check-out checklist type
 * for that stay's id.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklistType

internal class CheckOutChecklistFetcher(
    private val stay: Stay,
    private val useCase: RefreshUserStateUseCase
) {
    suspend operator fun invoke() = useCase.fetchStayChecklist(stay.id, StayChecklistType.CHECK_OUT)
}
