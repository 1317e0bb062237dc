package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.PickOrder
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
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, number: Int) {
        // The body runs unless bit 1 alone of bits 0, 1 and 3 is set, meaning nothing changed, and
        // the composer is also skipping.
        if (number and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */
                    836471262, 
                    /* dirty1 = */
                    number, 
                    /* dirty2 = */
                    -1, 
                    /* info = */
                    "com.calretix.ember.presentation.screens.flex.smart_draft.components.ComposableSingletons\$PickSelectionGridKt.lambda-2.<anonymous>.<anonymous> (PickSelectionGrid.kt:161)", 
                )
            }
            // Background comes before padding, so the grey fills the whole area and the content
            // sits 24dp inside it.
            val modifier: Modifier = Modifier.Companion.background(
                color = grey100, 
                shape = RectangleShape, 
            ).padding(24.dp)
            // Places 16dp between each pair of children in the column.
            val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(
                space = 16.dp, 
            )
            // Opens the outer group that is closed last, at the final endReplaceableGroup below.
            composer.startReplaceableGroup(-483455358)
            sourceInformation(
                /* composer = */
                composer, 
                /* sourceInformation = */
                "CC(Column)P(2,3,1)77@3865L61,78@3931L133:Column.kt#2w3rfo", 
            )
            val columnMeasurePolicy: MeasurePolicy = columnMeasurePolicy(
                verticalArrangement = verticalArrangement, 
                horizontalAlignment = Alignment.Start, 
                composer = composer, 
                `$changed` = 6, 
            )
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(
                /* composer = */
                composer, 
                /* sourceInformation = */
                "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh", 
            )
            val currentCompositeKeyHash: Int = getCurrentCompositeKeyHash(
                composer = composer, 
                `$changed` = 0, 
            )
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
            val materialized: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = modifierMaterializerOf(
                modifier = modifier, 
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater: Composer = Updater.`constructor-impl`(composer)
            // Measure policy and composition locals are written on every pass; the updater applies
            // them to the node.
            Updater.`set-impl`(
                /* composer = */
                updater, 
                /* value = */
                columnMeasurePolicy, 
                /* block = */
                ComposeUiNode.SetMeasurePolicy, 
            )
            Updater.`set-impl`(
                /* composer = */
                updater, 
                /* value = */
                compositionLocalMap, 
                /* block = */
                ComposeUiNode.SetResolvedCompositionLocals, 
            )
            val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered one.
            if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                updater.updateRememberedValue(currentCompositeKeyHash)
                updater.apply(
                    value = currentCompositeKeyHash, 
                    block = setCompositeKeyHash, 
                )
            }
            // Applies the background and padding modifier to the node.
            materialized(
                SkippableUpdater<ComposeUiNode>(
                    composer = composer, 
                ), 
                composer, 
                0, 
            )
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(
                /* composer = */
                composer, 
                /* key = */
                276693656, 
                /* sourceInformation = */
                "C79@3979L9:Column.kt#2w3rfo", 
            )
            val columnScope: ColumnScope = ColumnScopeInstance
            val pickOrders: List<PickOrder>? = draft.pickOrder
            composer.startReplaceableGroup(1157296644)
            sourceInformation(
                /* composer = */
                composer, 
                /* sourceInformation = */
                "CC(remember)P(1):Composables.kt#9igjgp", 
            )
            // The callback is rebuilt only when the state object itself changes, so the grid keeps
            // receiving the same instance.
            val selectChanged: Boolean = composer.changed(
                value = selectedPickIDDelegate, 
            )
            var selectPickOrder: Any? = composer.rememberedValue()
            if (selectChanged || selectPickOrder == Composer.Empty) {
                selectPickOrder = SelectPickOrderLambda(selectedPickIDDelegate)
                composer.updateRememberedValue(selectPickOrder)
            }
            composer.endReplaceableGroup()
            // A null pick order list is shown as an empty grid, always on page 0 with no selected
            // info.
            PickSelectionGrid(
                selectedInfo = null, 
                pickOrder = pickOrders ?: emptyList(), 
                blocks = `ComposableSingletons$PickSelectionGridKt$2`.`invoke$lambda$4`(
                    blocksDelegate, 
                ), 
                page = 0, 
                activePickID = activePickID, 
                editingPickID = `ComposableSingletons$PickSelectionGridKt$2`.`invoke$lambda$10`(
                    editingPickIDDelegate, 
                ), 
                selectPickOrder = selectPickOrder as Function1<PickOrder, Unit>, 
                composer = composer, 
                `$changed` = 576, 
                `$default` = 9, 
            )
            composer.startReplaceableGroup(1157296644)
            sourceInformation(
                /* composer = */
                composer, 
                /* sourceInformation = */
                "CC(remember)P(1):Composables.kt#9igjgp", 
            )
            val changed: Boolean = composer.changed(
                value = editingPickIDDelegate, 
            )
            var compositionLocalMap2: Any? = composer.rememberedValue()
            // Same remember rule as above, keyed on the editing state object.
            if (changed || compositionLocalMap2 == Composer.Empty) {
                compositionLocalMap2 = ClearEditingPickLambda(editingPickIDDelegate)
                composer.updateRememberedValue(compositionLocalMap2)
            }
            composer.endReplaceableGroup()
            // The label shows the current editing ID, and reads "null" when nothing is being
            // edited.
            EMButton(
                onClick = compositionLocalMap2 as Function0<Unit>, 
                modifier = null, 
                isDisabled = false, 
                text = "Reset Selection (${`ComposableSingletons$PickSelectionGridKt$2`.`invoke$lambda$10`(editingPickIDDelegate)})", 
                leadingIcon = null, 
                leadingIconDescription = false, 
                leadingBackgroundColor = null, 
                leadingForegroundColor = null, 
                backgroundColor = null, 
                textStyle = null, 
                composer = composer, 
                `$changed` = 0, 
                `$default` = 0b11_1111_0110, 
            )
            // This callback is not remembered, so a new instance is created on every composition.
            EMButton(
                onClick = SelectRandomBlocksLambda(blocksDelegate, draft, home, activePickID), 
                modifier = null, 
                isDisabled = false, 
                text = "Select Random", 
                leadingIcon = null, 
                leadingIconDescription = false, 
                leadingBackgroundColor = null, 
                leadingForegroundColor = null, 
                backgroundColor = null, 
                textStyle = null, 
                composer = composer, 
                `$changed` = 0b1100_0000_0000, 
                `$default` = 0b11_1111_0110, 
            )
            // Closes the marker started before the column scope.
            sourceInformationMarkerEnd(
                /* composer = */
                composer, 
            )
            // These closes must stay in reverse order of the opens above: inner group, node,
            // layout group, column group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the whole column is reused from the previous composition.
            composer.skipToGroupEnd()
        }
    }
}
