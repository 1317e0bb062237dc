/*
 * Extension on RefreshUserStateUseCase returning fetchFlexDrafts' nested Int-keyed draft map
 * unchanged.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.flex.draft.Draft

internal suspend fun RefreshUserStateUseCase.loadFlexDrafts(): Map<Int, Map<Int, List<Draft>>> {
    return fetchFlexDrafts()
}
