/*
 * Supplies a shared click handler that does nothing when invoked.
 */
package com.calretix.ember.presentation.components.flex

internal object ComposableSingletonsFlexWeekGridItemLambda : () -> Unit {
  // No-op click handler.
  override fun invoke() {}
}
