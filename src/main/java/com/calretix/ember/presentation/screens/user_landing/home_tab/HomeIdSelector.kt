/*
 * Keys each Home by its id alone, returned as Any.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import com.calretix.ember.data.models.home.Home

internal object HomeIdSelector : (Home) -> Any {
    override fun invoke(it: Home): Any {
        return (it.id)
    }

}
