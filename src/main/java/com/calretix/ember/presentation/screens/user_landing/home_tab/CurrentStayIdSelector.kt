package com.calretix.ember.presentation.screens.user_landing.home_tab

/**
 * Keys each CurrentStaysInfo by its stay id alone.
 */
internal object CurrentStayIdSelector : (CurrentStaysInfo) -> Any {
    override fun invoke(it: CurrentStaysInfo): Any {
        return (it.stay.id)
    }

}
