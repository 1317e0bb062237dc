/*
 * Gives the contact information route the app-wide user state and passes profile edits on to the
 * update-profile use case. It keeps no state of its own: userState reads from AppState each time
 * it is used.
 */
package com.calretix.ember.presentation.screens.contact_information

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.User
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.user.UpdateProfileUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
data class ContactInformationScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val updateProfileUseCase: UpdateProfileUseCase,
) : ViewModel() {

    /**
     * This value is not cached. Each read returns what AppState holds at that moment, which may be
     * null.
     */
    val userState: UserState? get() = appState.userState

    /**
     * Only email is required. The other fields default to null and go to the use case unchanged.
     * The use case's User is returned as is.
     */
    suspend fun update(
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
        email: String,
    ): User {
        return updateProfileUseCase(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = email,
        )
    }
}
