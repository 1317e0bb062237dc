package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import java.time.LocalDate

/**
 * Holds wizard state in caller-supplied MutableState holders, so Compose recomposes on change;
 * only this class's methods can write them.
 */
internal data class FlexSetupWizardScreenState(
    private val now: LocalDate = LocalDate.now(),
    private val maxWishes: Int,
    private val draftState: MutableState<Draft>,
    private val weeksState: MutableState<List<Week>>,
    private val wishesState: MutableState<List<Wish>>,
    private val expandedState: MutableState<Set<Step>>,
    private val delegate: FlexSetupWizardScreenDelegate,
) {

    var draft: Draft
        get() = draftState.value
        private set(value) {
            draftState.value = value
        }
    var weeks: List<Week>
        get() = weeksState.value
        private set(value) {
            weeksState.value = value
        }
    var wishes: List<Wish>
        get() = wishesState.value
        private set(value) {
            wishesState.value = value
        }
    var expanded: Set<Step>
        get() = expandedState.value
        private set(value) {
            expandedState.value = value
        }
    var loading by mutableStateOf(false)

    /**
     * Recomputed on every read; true only when every step is complete.
     */
    val isDone: Boolean get() = Step.values().all { s -> isComplete(s) }
    /**
     * The 52 fallback covers only a null blocks list; an empty list makes maxOf throw.
     */
    val maxRank: Int get() = draft.blocks?.maxOf { it.rank } ?: 52

    internal enum class Step {
        SelectWeeks, WeekSettings, Wishlist, AutoUpgrades;

        // Receiver for the step rule extensions (isComplete / isEnabled)
        companion object
    }

    fun isComplete(step: Step): Boolean =
        Step.isComplete(now, draft, weeks, wishes, maxWishes, step)

    fun isEnabled(step: Step): Boolean =
        Step.isEnabled(now, draft, weeks, wishes, maxWishes, step)

    // Runs the block with the loading flag set and shows any ClientError through the delegate
    private suspend fun doAsync(
        errorTitle: String = "Oops, something went wrong",
        errorBody: String = "",
        errorAdditionalBody: String? = null,
        block: suspend () -> Unit,
    ) {
        try {
            loading = true
            ClientError.wrapIfThrown(errorTitle, errorBody, errorAdditionalBody) {
                block()
            }
        } catch (e: ClientError) {
            delegate.show(e)
        } finally {
            loading = false
        }
    }

    fun toggleExpanded(step: Step) {
        expanded = when {
            step in expanded -> expanded.minus(step)
            else -> expanded.plus(step)
        }
    }

    fun collapseExpanded(step: Step) {
        expanded = expanded.minus(step)
    }

    fun expandExpanded(step: Step) {
        expanded = expanded.plus(step)
    }

    suspend fun skip(step: Step) {
        // Steps without a flow type do nothing and never touch the loading flag.
        step.getFlowType()?.let { flowType ->
            doAsync {
                // The draft returned by the delegate replaces the local one, so completion and
                // enablement are recomputed from it.
                draft = delegate.updateFlowState(flowType, FlowStatus.SKIPPED)
            }
        }
    }

    suspend fun complete(step: Step) {
        step.getFlowType()?.let { flowType ->
            doAsync {
                draft = delegate.updateFlowState(flowType, FlowStatus.DONE)
            }
        }
    }

    suspend fun completeDraft() {
        doAsync {
            delegate.completeDraft()
        }
    }

    fun navigate(step: Step) {
        delegate.navigate(step)
    }
}
