package com.calretix.ember.presentation.screens.user_landing.home_tab

/**
 * Keys each FlexDraftInfo by its draft id, not its home.
 */
internal object FlexDraftIdSelector : (FlexDraftInfo) -> Any {
    override fun invoke(it: FlexDraftInfo): Any {
        return (it.draft.id)
    }

}
