/*
 * Holds two shared composable lambdas for the available blocks list. lambda_1 draws the list's
 * description item inside a LazyItemScope, and lambda_2 renders the whole list from mock draft
 * data. Each getter returns its field's current value.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
public object ComposableSingletonsAvailableBlocksListKt {
    /**
     * Each lambda is created once and shared, so every composition gets the same instance.
     */
    @JvmField
    var lambda_1: @Composable LazyItemScope.() -> Unit = { with(ComposableSingletonsAvailableBlocksListKt1) { invoke() } }

    @JvmField
    var lambda_2: @Composable () -> Unit = { ComposableSingletonsAvailableBlocksListKt2() }

    fun `getLambda_1$app_release`(): @Composable LazyItemScope.() -> Unit = lambda_1

    fun `getLambda_2$app_release`(): @Composable () -> Unit = lambda_2
}
