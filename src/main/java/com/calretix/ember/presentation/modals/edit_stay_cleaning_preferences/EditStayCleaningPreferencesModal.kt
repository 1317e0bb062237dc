/*
 * Shows an editable cleaning and pet preference form for a stay inside a modal and saves the
 * choices through a caller-supplied suspend callback. The two selections start from the stay's
 * current values and are held in remembered state. The form writes each change back into that
 * state. On tap, the save handler launches a coroutine that passes the latest values to the
 * callback, shows a success or error notification and hides the modal on success. A shared loading
 * flag disables the back buttons, blocks dismissal and drives the save button's spinner while the
 * save runs.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.booking.components.BackButton
import com.calretix.ember.presentation.modals.flex.booking.components.CleaningPreferencesForm
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Labels and messages are String.Companion extension getters, so call sites read String.backBtn
 * and each access returns the same literal.
 */
private val String.Companion.backBtn get() = "Back to stay"

private val String.Companion.saveBtn get() = "Save"
private val String.Companion.updateBtn get() = "Update"
private val String.Companion.cancelBtn get() = "Cancel edit"

private val String.Companion.successTitle get() = "Cleaning preference updated"
private val String.Companion.successBody get() = "Your cleaning preference was updated"

private val String.Companion.saveErrTitle get() = "Oops, something went wrong"
private val String.Companion.saveErrBody get() = "Unable to save preferences, please try again."

/**
 * If update is left null, tapping save does not crash; the handler throws internally and the user
 * sees the generic save error.
 */
@Composable
fun EditStayCleaningPreferencesModal(
	state: EMModalState = rememberEMModalState(),
	scope: CoroutineScope = rememberCoroutineScope(),
	notificationPresenter: EMNotificationPresenter? = null,
	canBringPets: Boolean,
	petPolicyNotes: List<String>,
	availableCleaningOptions: List<CleaningOption>,
	checkingMeta: CheckingMeta,
	stay: Stay,
	isUpdate: Boolean,
	// user tapped to save changes to the stay
	update: (suspend (CleaningOption.Type, Boolean) -> Unit)? = null,
) {
	/// loading state
	val loading = remember { mutableStateOf(false) }

	// selected pet preference
	val selectedPetPref = remember { mutableStateOf(stay.petsIncluded) }

	// selected cleaning option
	val selectedCleaningOpt = remember { mutableStateOf(stay.cleaningOption.type) }

	/// prevent user dismissing modal while loading
	LaunchedEffect(loading.value) {
		// Keyed on loading.value, this reruns on every flip, so dismissal is blocked only while a
		// save is in flight and re-enabled when loading returns to false.
		state.canDismiss = !loading.value
	}

	EMModal(
		state = state,
		bottomBarContent = {
			ModalBottomBarRow {
				// back button
				if (isUpdate) {
					// A first-time save (isUpdate false) shows only the primary button, which then
					// takes the full row width.
					SecondaryModalBottomBarButton(
						modifier = Modifier.weight(1f),
						text = String.cancelBtn,
						enabled = !loading.value,
						onClick = { handleBackOnClick(scope, state) },
					)
				}

				// save button
				PrimaryModalBottomBarButton(
					modifier = Modifier.weight(1f),
					text = if (isUpdate) String.updateBtn else String.saveBtn,
					loading = loading.value,
					onClick = {
						handleSaveOnClick(
							scope,
							update,
							notificationPresenter,
							state,
							loading,
							selectedCleaningOpt,
							selectedPetPref,
						)
					}
				)
			}
		}
	) { paddingValues ->
		/// container
		Column {
			/// back button
			if (isUpdate) {
				// Same action as the bottom-bar cancel button: it hides the modal without calling
				// update.
				BackButton(
					text = String.backBtn,
					enabled = !loading.value,
					onClick = { handleBackOnClick(scope, state) },
				)
			}

			// The form is fully controlled: it renders the state holders' values and its change
			// callbacks write straight back, so save always sends the last choice made here.
			CleaningPreferencesForm(
				modifier = Modifier
					.padding(paddingValues)
					.padding(24.dp),
				loading = loading.value,
				canBringPets = canBringPets,
				petPolicyNotes = petPolicyNotes,
				availableCleaningOptions = availableCleaningOptions,
				checkingMeta = checkingMeta,
				checkOut = stay.checkOut,
				petPreference = selectedPetPref.value,
				petPreferenceOnChange = { selectedPetPref.value = it },
				cleaningOption = selectedCleaningOpt.value,
				cleaningOptionOnChange = { selectedCleaningOpt.value = it },
			)
		}
	}
}

/**
 * Takes the state holders rather than their values, so the coroutine reads the selections current
 * at save time and can reset loading itself.
 */
private fun handleSaveOnClick(
	scope: CoroutineScope,
	update: (suspend (CleaningOption.Type, Boolean) -> Unit)?,
	notificationPresenter: EMNotificationPresenter?,
	state: EMModalState,
	loading: MutableState<Boolean>,
	selectedCleaningOpt: MutableState<CleaningOption.Type>,
	selectedPetPref: MutableState<Boolean>,
) {
	scope.launch {
		loading.value = true

		try {
			/// do update
			if (update == null) throw Error("Invalid FN")

			// For example, if the user switched the cleaning type and set pets to true, both new
			// values are passed here, not the stay's originals.
			update(
				selectedCleaningOpt.value,
				selectedPetPref.value,
			)

			/// show success notification
			notificationPresenter?.show(
				EMNotificationData(
					title = String.successTitle,
					body = String.successBody,
					type = EMNotificationData.Type.SUCCESS,
				)
			)

			/// hide the modal
			state.hide()
		} catch (err: CancellationException) {
			// Loading is reset here because the rethrow skips the final reset below, and
			// rethrowing keeps coroutine cancellation propagating.
			loading.value = false
			throw err
		} catch (err: Throwable) {
			/// show a generic error if none is supplied
			notificationPresenter?.show(
				error = err as? ClientError ?: ClientError(
					title = String.saveErrTitle,
					body = String.saveErrBody,
					cause = err,
				)
			)
		}

		// Only a cancellation is rethrown, so this runs after both success and failure. On failure
		// the modal stays open with the current selections, so the user can retry.
		loading.value = false
	}
}

/**
 * Hides the modal from a coroutine in the same scope the save path uses, leaving the selections
 * unsaved.
 */
private fun handleBackOnClick(
	scope: CoroutineScope,
	state: EMModalState,
) {
	scope.launch {
		state.hide()
	}
}

/**
 * Renders the modal preview inside the app theme.
 */
@Preview
@Composable
fun EditStayCleaningPreferencesModal_Preview() {
	EmberTheme {
		lambda1()
	}
}
