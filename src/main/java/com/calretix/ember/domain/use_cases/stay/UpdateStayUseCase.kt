/*
 * Writes changes to a stay through the repository and returns a freshly fetched copy of it, not
 * the values passed in. The two overloads differ only in whether the booking availability config
 * for the stay's home is refreshed afterwards. The steps run in order: update, refresh the stay,
 * then refresh the config using the refreshed stay's homeID.
 */
package com.calretix.ember.domain.use_cases.stay

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class UpdateStayUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val refreshStay: RefreshStayUseCase,
    private val refreshBookingAvailabilityConf: RefreshBookingAvailabilityConfUseCase
) {
    /**
     * The config refresh needs homeID, so it waits for refreshStay's result; if any step throws,
     * the error propagates and the later steps don't run.
     */
    suspend operator fun invoke(
        stayID: String,
        status: Status? = null,
        checkIn: LocalDate? = null,
        checkOut: LocalDate? = null,
        cleanOpt: CleaningOption.Type? = null,
        petsIncluded: Boolean? = null
    ): Stay = coroutineScope {
        // first update stay
        repository.updateStay(stayID, status, checkIn, checkOut, cleanOpt, petsIncluded)

        // then refresh stay and booking availability conf
        val stay = refreshStay(stayID)
        refreshBookingAvailabilityConf(stay.homeID)

        stay
    }

    /**
     * A call whose positional second argument is a CleaningOption.Type resolves here, because the
     * first overload's second parameter is a Status.
     */
    suspend operator fun invoke(
        stayID: String,
        cleanOpt: CleaningOption.Type?,
        petsIncluded: Boolean? = null
    ): Stay = coroutineScope {
        // first update stay
        repository.updateStay(stayID, null, null, null, cleanOpt, petsIncluded)

        // then refresh stay but not booking availabilities
        refreshStay(stayID)
    }
}
