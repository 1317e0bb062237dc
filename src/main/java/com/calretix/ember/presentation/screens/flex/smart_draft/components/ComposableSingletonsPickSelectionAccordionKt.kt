/*
 * Keeps one shared composable lambda that runs ComposableSingletonsPickSelectionAccordionKt1, and
 * a getter that returns the field's current value.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
public object ComposableSingletonsPickSelectionAccordionKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = { ComposableSingletonsPickSelectionAccordionKt1() }

    fun `getLambda_1$app_release`(): @Composable () -> Unit = lambda_1
}
