package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Unit
import kotlin.jvm.functions.Function2

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
public object `ComposableSingletons$PickSelectionAccordionKt` {
    /**
     * Built once and reused, so the preview content lambda is the same instance on every
     * composition.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-188069665, false, ComposableSingletonsPickSelectionAccordionKt1)
            as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> = lambda_1
}
