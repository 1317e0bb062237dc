/*
 * Holds the contact form's fields as Compose state, seeded from a User, so edits recompose the
 * screen. Each field setter only checks for blank text and clears that field's error once it is
 * non-blank. Calling update launches updateAsync, which runs the full validation, stops if any
 * field fails, then passes trimmed values to the injected update function. It reports success or
 * failure through the optional presenter. While loading is true, a new save returns at once.
 */
package com.calretix.ember.presentation.screens.contact_information

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calretix.ember.common.ClientError
import com.calretix.ember.common.validateEmail
import com.calretix.ember.data.models.User
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * user is the baseline for hasChanged. Data class equality uses only these constructor values, not
 * the edited fields.
 */
data class ContactInformationScreenState(
    private val user: User,
    private val notificationPresenter: EMNotificationPresenter? = null,
    private val updateFN: (
        suspend (
        firstName: String,
        lastName: String,
        phone: String?,
        email: String
    ) -> Unit
    )? = null
) {
    var loading by mutableStateOf(false)

    private var _firstName by mutableStateOf(user.firstName)
    var firstNameError by mutableStateOf<String?>(null)
    var firstNameValid by mutableStateOf(true)
    var firstName: String
        get() = _firstName
        set(update) {
            _firstName = update
            // The length limit is checked only on save, so a blank value keeps any earlier error
            // text.
            firstNameValid = update.isNotBlank()
            if (firstNameValid) {
                firstNameError = null
            }
        }

    private var _lastName by mutableStateOf(user.lastName)
    var lastNameError by mutableStateOf<String?>(null)
    var lastNameValid by mutableStateOf(true)
    var lastName: String
        get() = _lastName
        set(update) {
            _lastName = update
            lastNameValid = update.isNotBlank()
            if (lastNameValid) {
                lastNameError = null
            }
        }

    /**
     * A null phone starts as an empty string, which counts as valid until a save flags it as
     * blank.
     */
    private var _phone by mutableStateOf(user.primaryPhone ?: "")
    var phoneError by mutableStateOf<String?>(null)
    var phoneValid by mutableStateOf(true)
    var phone: String
        get() = _phone
        set(update) {
            _phone = update
            phoneValid = update.isNotBlank()
            if (phoneValid) {
                phoneError = null
            }
        }

    private var _email by mutableStateOf(user.email)
    var emailError by mutableStateOf<String?>(null)
    var emailValid by mutableStateOf(true)
    var email: String
        get() = _email
        set(update) {
            _email = update
            emailValid = update.isNotBlank()
            if (emailValid) {
                emailError = null
            }
        }

    /**
     * This reflects the last setter or save, not a fresh check of the current text.
     */
    val isValid: Boolean
        get() = firstNameValid && lastNameValid && phoneValid && emailValid

    /**
     * The comparison uses untrimmed text, so "Ann " against a stored "Ann" counts as a change.
     */
    val hasChanged: Boolean
        get() = user.firstName != firstName ||
            user.lastName != lastName ||
            (user.primaryPhone ?: "") != phone ||
            user.email != email

    private suspend fun updateAsync() {
        if (loading) return

        // Length is measured before trimming: 255 characters pass and 256 fail.
        firstNameError = if (firstName.isNotBlank() && firstName.length < 256) null
        else "Please enter a valid first name"
        lastNameError = if (lastName.isNotBlank() && lastName.length < 256) null
        else "Please enter a valid last name"
        phoneError = if (phone.isNotBlank() && phone.length < 256) null
        else "Please enter a valid phone number"
        // The email is neither trimmed before validation nor before it is sent.
        emailError = if (!email.validateEmail()) "Please enter a valid email address" else null

        firstNameValid = firstNameError == null
        lastNameValid = lastNameError == null
        phoneValid = phoneError == null
        emailValid = emailError == null

        // This returns before loading is set, so a failed validation never leaves the screen
        // loading.
        if (!isValid) return

        loading = true

        try {
            // A missing update function throws here and ends in the generic error notification
            // below.
            val updateFN = this.updateFN ?: throw Error("Invalid update fn")
            updateFN(firstName.trim(), lastName.trim(), phone.trim(), email)

            notificationPresenter?.show(
                EMNotificationData(
                    "Contact information updated",
                    "Your contact information have been successfully updated",
                    null,
                    EMNotificationData.Type.SUCCESS
                )
            )
        } catch (e: CancellationException) {
            // loading is reset before the rethrow so a cancelled save does not leave the screen
            // stuck.
            loading = false
            throw e
        } catch (e: ClientError) {
            // This catch must stay above the Throwable catch, or client errors would get the
            // generic message.
            notificationPresenter?.show(error = e)
        } catch (e: Throwable) {
            notificationPresenter?.show(
                EMNotificationData(
                    "Oops, something went wrong",
                    "Unable to update contact information, please try again.",
                    null,
                    EMNotificationData.Type.ERROR,
                    e
                )
            )
        }

        // Reached after every outcome except cancellation, which is rethrown above.
        loading = false
    }

    /**
     * The save runs without being awaited, and cancelling the scope cancels it.
     */
    fun update(scope: CoroutineScope) {
        scope.launch {
            updateAsync()
        }
    }
}
