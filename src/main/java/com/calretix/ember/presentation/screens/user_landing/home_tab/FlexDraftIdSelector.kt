package com.calretix.ember.presentation.screens.user_landing.home_tab

/**
 * Keys each FlexDraftsInfo by its draft id, not its home.
 */
internal object FlexDraftIdSelector : (FlexDraftsInfo) -> Any {
    override fun invoke(it: FlexDraftsInfo): Any {
        return (it.draft.id)
    }

}
