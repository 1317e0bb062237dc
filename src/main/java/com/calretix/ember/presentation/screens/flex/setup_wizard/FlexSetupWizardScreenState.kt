/*
 * Holds the Compose state for a four-step setup wizard: the current draft, weeks, wishes and the
 * set of expanded steps, each read through a MutableState so the screen recomposes when they
 * change. rememberFlexSetupWizardScreenState creates those holders once and starts with at most
 * one step expanded. Step rules are companion extensions that derive completion and enablement
 * from the draft, weeks and wishes. Wishlist and AutoUpgrades unlock only after WeekSettings is
 * both enabled and complete. Server-side flow changes go through the delegate inside doAsync,
 * which toggles loading and shows any ClientError.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenState.Step

/**
 * Setters are private, so only this class's methods reassign the draft and the expanded steps;
 * loading is a separate Compose state owned by each instance.
 */
data class FlexSetupWizardScreenState(
    private val now: LocalDate = LocalDate.now(),
    private val maxWishes: Int,
    private val draftState: MutableState<Draft>,
    private val weeksState: MutableState<List<Week>>,
    private val wishesState: MutableState<List<Wish>>,
    private val expandedState: MutableState<Set<Step>>,
    private val delegate: FlexSetupWizardScreenDelegate,
) {

    /**
     * Reads and writes go through draftState, so composables reading draft recompose when skip or
     * complete replace it.
     */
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
     * Checks every Step, even ones not yet enabled. Wishlist and AutoUpgrades count as complete
     * once their flow status is anything but NOT_DONE, so skipped steps still pass.
     */
    val isDone: Boolean get() = Step.values().all { s -> isComplete(s) }
    /**
     * The 52 fallback covers a null or an empty blocks list.
     */
    val maxRank: Int get() = draft.blocks?.maxOfOrNull { it.rank } ?: 52

    /**
     * Enum order matters: the initial expanded step is the first match in values() order.
     */
    enum class Step {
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
        // loading is set inside try so the finally block resets it even when the block throws.
        try {
            loading = true
            ClientError.wrapIfThrown(errorTitle, errorBody, errorAdditionalBody) {
                block()
            }
        } catch (e: ClientError) {
            // A ClientError is shown through the delegate here instead of propagating to the
            // caller.
            delegate.show(e)
        } finally {
            loading = false
        }
    }

    /**
     * expanded is a Set, so several steps can be open at once and a step never appears twice.
     */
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

    /**
     * SelectWeeks has no flowType, so skip and complete do nothing for it and never toggle
     * loading.
     */
    suspend fun skip(step: Step) {
        step.flowType?.let { flowType ->
            doAsync {
                draft = delegate.updateFlowState(flowType, FlowStatus.SKIPPED)
            }
        }
    }

    suspend fun complete(step: Step) {
        step.flowType?.let { flowType ->
            doAsync {
                draft = delegate.updateFlowState(flowType, FlowStatus.DONE)
            }
        }
    }

    /**
     * Unlike skip and complete, this leaves draft unchanged.
     */
    suspend fun completeDraft() {
        doAsync {
            delegate.completeDraft()
        }
    }

    fun navigate(step: Step) {
        delegate.navigate(step)
    }
}

@Composable
fun rememberFlexSetupWizardScreenState(
    date: LocalDate = LocalDate.now(),
    maxWishes: Int = DEFAULT_MAX_WISHES,

    initialDraft: Draft,
    weeks: List<Week> = emptyList(),
    wishes: List<Wish> = emptyList(),

    delegate: FlexSetupWizardScreenDelegate
) : FlexSetupWizardScreenState {
    // remember has no keys, so later changes to the initialDraft, weeks or wishes arguments are
    // ignored after the first composition.
    val initialDraftState = remember {
        mutableStateOf(initialDraft)
    }
    val weeksState = remember {
        mutableStateOf(weeks)
    }
    val wishesState = remember {
        mutableStateOf(wishes)
    }

    // Keeps only the first step that is enabled but incomplete. Example: an editable draft without
    // all picks yields {SelectWeeks}; if no step qualifies, the set is empty and nothing is
    // expanded.
    val activeSteps = remember {
        mutableStateOf(Step
            .values()
            .filter { step ->
                Step.isEnabled(
                    now = date,
                    draft = initialDraft,
                    weeks = weeks,
                    wishes = wishes,
                    maxWishes = maxWishes,
                    step = step
                ) && !Step.isComplete(
                    now = date,
                    draft = initialDraft,
                    weeks = weeks,
                    wishes = wishes,
                    maxWishes = maxWishes,
                    step = step
                )
            }
            // Preserve ordering
            .take(1)
            .toSet()
        )
    }

    // The delegate is captured once; a different delegate passed on a later recomposition is not
    // used.
    return remember {
        FlexSetupWizardScreenState(
            now = date,
            maxWishes = maxWishes,

            draftState = initialDraftState,
            weeksState = weeksState,
            wishesState = wishesState,

            expandedState = activeSteps,

            delegate = delegate
        )
    }
}

//region Steps
val Step.flowType : FlowType?
    get() = when (this) {
        Step.WeekSettings -> FlowType.WEEK_MIX
        Step.Wishlist -> FlowType.WISH
        Step.AutoUpgrades -> FlowType.AUTO_UPGRADE

        else -> null
    }

internal fun Step.Companion.isComplete(
    now: LocalDate,
    draft: Draft,
    weeks: List<Week>,
    wishes: List<Wish>,
    maxWishes: Int,

    step: Step
) : Boolean = when (step) {
    // Complete only when the number of pickOrder entries picked in weeks equals the pickOrder size
    // minus blocks already ended. Example: 10 entries and 3 ended blocks need exactly 7 matches. A
    // null pickOrder is never complete.
    Step.WeekSettings -> {
        val pickOrder = draft.pickOrder
        if (pickOrder != null) {
            val pastWeeks = draft.blocks?.count { it.end < now } ?: 0
            val picks = weeks.mapNotNull { it.pick }.toSet()

            pickOrder.count {
                picks.contains(it.id)
            } == pickOrder.size.minus(pastWeeks)
        }

        else false
    }
    // Only wishes whose draftPosition matches this draft count. Example: with maxWishes 3, two
    // matching wishes leave the step incomplete.
    Step.Wishlist -> if (draft.group.flow.wish == FlowStatus.NOT_DONE) {
        wishes.count { it.draftPosition == draft.position } >= maxWishes
    } else true
    // Needs at least one block with autoUpgrade set to true; null blocks count as incomplete.
    Step.AutoUpgrades -> if (draft.group.flow.autoUpgrade == FlowStatus.NOT_DONE) {
        draft.blocks?.any { it.autoUpgrade == true } ?: false
    } else true
    Step.SelectWeeks -> draft.hasAllPicks
}

internal fun Step.Companion.isEnabled(
    now: LocalDate,
    draft: Draft,
    weeks: List<Week>,

    wishes: List<Wish>,
    maxWishes: Int,

    step: Step
) : Boolean = when (step) {
    // Enabled once any block has a pickNumber; null blocks mean disabled.
    Step.WeekSettings -> draft.blocks?.any { it.pickNumber != null } ?: false
    // Wishlist and AutoUpgrades share the same gate, so they unlock together.
    Step.Wishlist -> isEnabled(
        now = now,
        draft = draft,
        weeks = weeks,
        wishes = wishes,
        maxWishes = maxWishes,
        step = Step.WeekSettings
    ) && isComplete(
        now = now,
        draft = draft,
        weeks = weeks,
        wishes = wishes,
        maxWishes = maxWishes,
        step = Step.WeekSettings
    )
    Step.AutoUpgrades -> isEnabled(
        now = now,
        draft = draft,
        weeks = weeks,
        wishes = wishes,
        maxWishes = maxWishes,
        step = Step.WeekSettings
    ) && isComplete(
        now = now,
        draft = draft,
        weeks = weeks,
        wishes = wishes,
        maxWishes = maxWishes,
        step = Step.WeekSettings
    )
    Step.SelectWeeks -> draft.isEditable
}

/**
 * Used by rememberFlexSetupWizardScreenState when no maxWishes is given.
 */
private const val DEFAULT_MAX_WISHES = 3
//endregion

private const val DEFAULT_MAX_RANK = 52
