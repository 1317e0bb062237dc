/*
 * Extension on RefreshUserStateUseCase returning fetchValidationConf's configuration with no extra
 * handling.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.ValidationConf

internal suspend fun RefreshUserStateUseCase.loadValidationConf(): ValidationConf {
    return fetchValidationConf()
}
