package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
public object `ComposableSingletons$AvailableBlocksListKt` {
    /**
     * Each lambda is created once and shared, so every composition gets the same instance. Its key
     * matches the one passed to traceEventStart inside its body.
     */
    @JvmField
    var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(511551660, false, ComposableSingletonsAvailableBlocksListKt1)
            as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1170090055, false, ComposableSingletonsAvailableBlocksListKt2)
            as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function3<LazyItemScope, Composer, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> = lambda_2
}
