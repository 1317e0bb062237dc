package com.calretix.ember.presentation.modals.flex.auto_upgrade_confirmation

import androidx.compose.runtime.Composable

import com.calretix.ember.debug.createMockFlexDraftBlock

// Sample content: the confirmation modal for a mock draft block
internal val lambda1: @Composable () -> Unit = {
    FlexAutoUpgradeConfirmationModal(

        block = createMockFlexDraftBlock()
    )
}
