/*
 * Flips the screen state's accordion flag each time this callback is invoked.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

internal class AccordionToggle(private val state: FlexSmartDraftScreenState) : () -> Unit {
    override fun invoke() {
        state.accordionExpanded = !state.accordionExpanded
    }
}
