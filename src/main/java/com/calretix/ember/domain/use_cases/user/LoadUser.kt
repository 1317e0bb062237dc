/*
 * Extension on RefreshUserStateUseCase returning the User from fetchUser with no extra handling.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.User

internal suspend fun RefreshUserStateUseCase.loadUser(): User {
    return fetchUser()
}
