/*
 * Loads per-home rental metadata keyed by Int, choosing the repository call from the home type and
 * returning an empty map for other types or caught errors.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError

class RentalYearMetaFetcher(
    private val home: Home,
    private val useCase: RefreshUserStateUseCase
) {
    suspend operator fun invoke(): Map<Int, RentalYearMeta> {
        return try {
            when(home.homeType) {
                HomeType.FLEX -> {
                    useCase.repository.getFlexRentalMeta(home.id)
                }
                HomeType.MANAGED -> {
                    useCase.repository.getManagedRentalMeta(home.id)
                }
                else -> emptyMap()
            }
        } catch (e: NotFoundError) {
            emptyMap()
        } catch (e: Error) {
            emptyMap()
        }
    }
}
