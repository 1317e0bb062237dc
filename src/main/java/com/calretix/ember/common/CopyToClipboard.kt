/*
 * Puts a string on the system clipboard as a plain-text clip labeled "ember", replacing the
 * current clip.
 */
package com.calretix.ember.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun copyToClipboard(context: Context, item: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(
        ClipData.newPlainText(
            "ember",
            item
        )
    )
}
