/*
 * Builds the grey pick-selection panel for one draft: a grid of the draft's pick orders, then a
 * reset button and a random-select button. It shares three caller-owned states. Tapping a pick
 * writes the selected id, the reset button works on the editing id, and the random button rewrites
 * the block list. The grid reads the blocks and the editing id, so a change to either state
 * recomposes it.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.ui.theme.grey100

/** Extracted from `lambda-2` in `PickSelectionGrid.kt`. */
internal class PickSelectionContentLambda(
    private val draft: Draft,
    private val activePickID: Int?,
    private val selectedPickIDDelegate: MutableState<Int?>,
    private val editingPickIDDelegate: MutableState<Int?>,
    private val blocksDelegate: MutableState<List<Block>>,
    private val home: Home,
) {
    @Composable
    operator fun invoke() {
        // Background comes before padding, so the grey fills the whole area and the content sits
        // 24dp inside it. Places 16dp between each pair of children in the column.
        Column(
            modifier = Modifier.background(color = grey100, shape = RectangleShape).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(space = 16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on the state object, so the same callback is reused across recompositions
            // until a different selection state is passed in.
            val selectPickOrder = remember(selectedPickIDDelegate) { SelectPickOrderLambda(selectedPickIDDelegate) }
            // A null pick order list is shown as an empty grid.
            PickSelectionGrid(
                picks = draft.pickOrder ?: emptyList(),
                blocks = ComposableSingletonsPickSelectionAccordionKt1.blocksOf(blocksDelegate),
                activePickID = activePickID,
                editingPickID = ComposableSingletonsPickSelectionAccordionKt1.editingPickIdOf(editingPickIDDelegate),
                pickOnClick = selectPickOrder,
            )
            // Keyed on the editing state in the same way as the callback above.
            val clearEditingPick = remember(editingPickIDDelegate) { ClearEditingPickLambda(editingPickIDDelegate) }
            // The label shows the current editing id; an id of 3 reads "Reset Selection (3)".
            EMButton(
                onClick = clearEditingPick,
                text = "Reset Selection (${ComposableSingletonsPickSelectionAccordionKt1.editingPickIdOf(editingPickIDDelegate)})",
            )
            // Built again on each recomposition, so it holds this call's draft, home and active
            // pick id.
            EMButton(
                onClick = SelectRandomBlocksLambda(blocksDelegate, draft, home, activePickID),
                text = "Select Random",
            )
        }
    }
}
