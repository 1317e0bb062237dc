/*
 * Adapts a MutableState into a (Boolean) -> Unit callback that stores each editing flag passed to
 * it.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.runtime.MutableState

/**
 * Class-based listener for editing state updates
 */
internal class FlexInlineCalendarEditingListener(private val isEditing: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(editing: Boolean) {
        // Writing the state lets Compose readers of isEditing recompose.
        isEditing.value = editing
    }
}
