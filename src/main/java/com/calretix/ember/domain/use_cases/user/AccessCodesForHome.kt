/*
 * Fetches a home's access codes from the use case's repository, passing whether its id is in
 * unmaskedHomeIDs, and pairs them with that id.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.AccessCodes

internal class AccessCodesForHome(
    private val useCase: RefreshUserStateUseCase,
    private val unmaskedHomeIDs: List<Int>
) {

    suspend operator fun invoke(data: RefreshUserStateUseCase.HomeData): Pair<Int, AccessCodes> =
        data.home.id to useCase.repository.getAccessCodes(
            data.home.id,
            data.home.id in unmaskedHomeIDs
        )
}
