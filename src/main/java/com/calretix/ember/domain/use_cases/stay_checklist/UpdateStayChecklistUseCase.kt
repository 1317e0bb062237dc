/*
 * Keeps stay-checklist edits in step between the repository and the in-memory AppState. Each
 * invoke overload writes to the repository first and then mirrors the same change into AppState. A
 * status change also refreshes the stay, while comment and answer edits move an existing checklist
 * back to IN_PROGRESS. Answer writes pick create-first or update-first from what AppState already
 * holds, and try the other call if the first one throws.
 */
package com.calretix.ember.domain.use_cases.stay_checklist

import com.calretix.ember.common.find
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.stay.RefreshStayUseCase
import javax.inject.Inject

class UpdateStayChecklistUseCase @Inject constructor(
	private val appState: AppState,
	private val repo: EmberRepository,
	private val refreshStayUseCase: RefreshStayUseCase
) {
	private fun ensureChecklistInProgress(stayID: String, checklistType: StayChecklistType) {
		val currentStatus = appState.userState
			?.stayChecklists
			?.get(stayID)
			?.get(checklistType)
		// A checklist with no entry in AppState is left alone; for example, a COMPLETED checklist
		// whose comments are edited becomes IN_PROGRESS.
		if (currentStatus != null && currentStatus.status != Status.IN_PROGRESS) {
			appState.update(stayID, checklistType, Status.IN_PROGRESS)
		}
	}

	// Runs primary (or fallback first when reverse is set) and on an exception tries the other one.
	private suspend fun <T> invokeWithFallback(
		primary: suspend () -> T,
		fallback: suspend () -> T,
		reverse: Boolean = false
	): T = try {
		if (reverse) fallback() else primary()
	} catch (e: Exception) {
		// If the second call also throws, that exception reaches the caller and the first one is
		// lost.
		if (reverse) primary() else fallback()
	}

	suspend operator fun invoke(stayID: String, checklistType: StayChecklistType, status: Status) {
		repo.updateStayChecklist(stayID, checklistType, status)
		// AppState changes only after the repository call returns, so a failed write leaves local
		// state untouched.
		appState.update(stayID, checklistType, status)
		refreshStayUseCase(stayID)
	}

	suspend operator fun invoke(
		stayID: String,
		checklistType: StayChecklistType,
		categoryID: String,
		comments: String
	) {
		repo.updateStayChecklist(stayID, checklistType, categoryID, comments)
		appState.update(stayID, checklistType, categoryID, comments)
		ensureChecklistInProgress(stayID, checklistType)
	}

	suspend operator fun <Answer> invoke(
		stayID: String,
		checklistType: StayChecklistType,
		categoryID: String,
		questionID: String,
		answer: Answer
	) {
		val row =
			appState.userState?.stayChecklists?.get(stayID)?.get(checklistType)
				?.categories?.let { it.find(categoryID) }
				?.questions?.let { it.find(questionID) }
		// A missing category, question or user state counts as unanswered, so create is tried
		// first; an existing answer tries update first.
		val hasAnswer = row?.hasAnswer ?: false
		invokeWithFallback(
			{ repo.createStayChecklist(stayID, checklistType, categoryID, questionID, answer) },
			{ repo.updateStayChecklist(stayID, checklistType, categoryID, questionID, answer) },
			hasAnswer
		)
		appState.update(stayID, checklistType, categoryID, questionID, answer)
		ensureChecklistInProgress(stayID, checklistType)
	}

	suspend operator fun invoke(
		stayID: String,
		checklistType: StayChecklistType,
		categoryID: String,
		questionID: String,
		followUpAnswer: String
	) {
		val question =
			appState.userState?.stayChecklists?.get(stayID)?.get(checklistType)
				?.categories?.firstOrNull { it.id == categoryID }
				?.questions?.firstOrNull { it.id == questionID }
		// True only for a YesNoQuestion whose answer is already set; any other question type tries
		// create first.
		val hasFollowUp = question is YesNoQuestion && question.answer != null
		invokeWithFallback(
			{
				repo.createStayChecklist(
					stayID,
					checklistType,
					categoryID,
					questionID,
					followUpAnswer
				)
			},
			{
				repo.updateStayChecklist(
					stayID,
					checklistType,
					categoryID,
					questionID,
					followUpAnswer
				)
			},
			hasFollowUp
		)
		appState.update(stayID, checklistType, categoryID, questionID, followUpAnswer)
		ensureChecklistInProgress(stayID, checklistType)
	}
}
