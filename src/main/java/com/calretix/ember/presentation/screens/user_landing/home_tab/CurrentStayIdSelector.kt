package com.calretix.ember.presentation.screens.user_landing.home_tab

/**
 * Keys each CurrentStayInfo by its stay id alone.
 */
internal object CurrentStayIdSelector : (CurrentStayInfo) -> Any {
    override fun invoke(it: CurrentStayInfo): Any {
        return (it.stay.id)
    }

}
