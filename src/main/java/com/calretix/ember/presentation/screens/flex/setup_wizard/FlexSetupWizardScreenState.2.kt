package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenState.Step

import java.time.LocalDate

@Composable
fun rememberFlexSetupWizardScreenState(
    date: LocalDate = LocalDate.now(),
    maxWishes: Int = DEFAULT_MAX_WISHES,

    initialDraft: Draft,
    weeks: List<Week> = emptyList(),
    wishes: List<Wish> = emptyList(),

    delegate: FlexSetupWizardScreenDelegate
) : FlexSetupWizardScreenState {
    // remember has no keys, so later changes to these arguments do not reset the state.
    val initialDraftState = remember {
        mutableStateOf(initialDraft)
    }
    val weeksState = remember {
        mutableStateOf(weeks)
    }
    val wishesState = remember {
        mutableStateOf(wishes)
    }

    // Computed once from the initial arguments. Only the first step, in declaration order, that is
    // enabled but not yet complete is kept, so the set is empty when no step qualifies.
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

    return remember {
        FlexSetupWizardScreenState(
            date = date,
            maxWishes = maxWishes,

            initialDraft = initialDraftState,
            weeks = weeksState,
            wishes = wishesState,

            activeSteps = activeSteps,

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
    Step.WeekSettings -> {
        val pickOrder = draft.pickOrder
        if (pickOrder != null) {
            // Blocks that ended before now need no pick. With a pick order of 5 and 2 past blocks,
            // 3 matching picks complete the step.
            val pastWeeks = draft.blocks?.count { it.end < now } ?: 0
            val picks = weeks.mapNotNull { it.pick }.toSet()

            pickOrder.count {
                picks.contains(it.id)
            } == pickOrder.size.minus(pastWeeks)
        }

        else false
    }
    // A flow status other than NOT_DONE counts as complete. Otherwise this draft position needs at
    // least maxWishes wishes, which defaults to 3.
    Step.Wishlist -> if (draft.group.flow.wish == FlowStatus.NOT_DONE) {
        wishes.count { it.draftPosition == draft.position } >= maxWishes
    } else true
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
    // Enabled only when some block has a pick number. Null blocks disable the step.
    Step.WeekSettings -> draft.blocks?.any { it.pickNumber != null } ?: false
    // Wishlist and AutoUpgrades unlock only once WeekSettings is both enabled and complete.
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

private const val DEFAULT_MAX_WISHES = 3
//endregion

private const val DEFAULT_MAX_RANK = 52
