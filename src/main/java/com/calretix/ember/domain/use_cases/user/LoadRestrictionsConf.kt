/*
 * Extension on RefreshUserStateUseCase returning fetchRestrictionsConf's configuration with no
 * extra handling.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.RestrictionsConf

internal suspend fun RefreshUserStateUseCase.loadRestrictionsConf(): RestrictionsConf {
    return fetchRestrictionsConf()
}
