/*
 * Reports whether a Compose key event is Enter or Tab, judged by its underlying Android key code.
 */
package com.calretix.ember.extensions

import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_TAB
import androidx.compose.ui.input.key.KeyEvent

private val NEXT_KEY_CODES = setOf(KEYCODE_ENTER, KEYCODE_TAB)
fun KeyEvent.isNextKey(): Boolean {
    return NEXT_KEY_CODES.contains(this.nativeKeyEvent.keyCode)
}
