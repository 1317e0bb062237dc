package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Both enter and exit slide the same way, so old and new content move together. A higher target
 * index slides left; a lower or equal one slides right.
 */
private fun <S> AnimatedContentTransitionScope<S>.stepperAnimation(
    index: (S) -> Int,
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(
        visibilityThreshold = IntOffset.VisibilityThreshold
    )
): ContentTransform {
    val initialIndex = index(initialState)
    val targetIndex = index(targetState)

    // Equal indices, including -1 on both sides from indexOf on unlisted steps, fall through to
    // Right. With steps [A, B, C], A to C is 0 < 2, so Left.
    val direction =
        if (initialIndex < targetIndex) AnimatedContentTransitionScope.SlideDirection.Left
        else AnimatedContentTransitionScope.SlideDirection.Right

    return slideIntoContainer(direction, animationSpec) togetherWith
            slideOutOfContainer(direction, animationSpec)
}

/**
 * A stepper where each step of type `S` is mapped to an index that decides the slide direction.
 *
 * @param index Function from state [S] to its step index (how you "recognize" different states).
 * @param targetStep The current step.
 * @param modifier Layout modifier applied to the container.
 * @param contentAlignment Alignment of the content inside the container.
 * @param label Animation label identifier for tooling.
 * @param content Composable scope that renders UI for each [S].
 */
@Composable
fun <S> AnimatedStepper(
    index: (S) -> Int,
    targetStep: S,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String,
    content: @Composable AnimatedVisibilityScope.(S) -> Unit
) {
    AnimatedContent(
        modifier = modifier,
        targetState = targetStep,
        transitionSpec = { stepperAnimation(index = index) },
        contentAlignment = contentAlignment,
        label = label,
        content = content
    )
}

/**
 * A stepper where the order comes from an explicit list of steps.
 *
 * @param steps The ordered list of possible steps; a step's position in it decides the slide direction.
 * @param targetStep The current step.
 * @param modifier Layout modifier applied to the container.
 * @param contentAlignment Alignment of the content inside the container.
 * @param label Animation label identifier for tooling.
 * @param content Composable scope that renders UI for each [S].
 */
@Composable
fun <S> AnimatedStepper(
    steps: List<S>,
    targetStep: S,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String,
    content: @Composable AnimatedVisibilityScope.(S) -> Unit
) {
    AnimatedContent(
        modifier = modifier,
        targetState = targetStep,
        transitionSpec = { stepperAnimation(index = steps::indexOf) },
        contentAlignment = contentAlignment,
        label = label,
        content = content
    )
}
