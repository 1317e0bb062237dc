/*
 * Binds one flex draft to a refresh callback; invoking it passes the draft's home id and year.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

internal class HandleFlexHomeYearRefreshAction(
    private val handleFlexHomeYearRefresh: (homeId: Int, year: Int) -> Unit,
    private val draftInfo: FlexDraftInfo
) : () -> Unit {
    override fun invoke() {
        handleFlexHomeYearRefresh(draftInfo.home.id, draftInfo.draft.year)
    }

}
