/*
 * Renders the stay info card for one lazy list slot from the CurrentStayInfo at that index,
 * passing along its ownership, home, stay and checklists. The door code is looked up in
 * accessCodesMap by the stay's home id, so all stays at the same home show the same code.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card.StayInfoCard

// STAY INFO ITEM CONTENT
internal class StayInfoItem(
    private val currentStays: List<CurrentStayInfo>,
    private val navController: NavController,
    private val showMultiHomeIndicator: Boolean,
    private val accessCodesMap: Map<Int, AccessCodes>
) {

    /**
     * The index must lie within currentStays, because the lookup uses list indexing and throws
     * IndexOutOfBoundsException otherwise. showMultiHomeIndicator is the same for every slot this
     * instance renders.
     */
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val currentStay = currentStays[index]

        // A home missing from accessCodesMap gets an empty door code. Check-in and check-out checklists
        // are null when the stay has no checklist container.
        StayInfoCard(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            navController = navController,
            showMultiHomeIndicator = showMultiHomeIndicator,
            ownership = currentStay.ownership,
            home = currentStay.home,
            accessCode =
                accessCodesMap[currentStay.home.id]?.doorCode ?: "",
            stay = currentStay.stay,
            checkInChecklist = currentStay.checklistContainer?.checkIn,
            checkOutChecklist = currentStay.checklistContainer?.checkOut
        )
    }
}
