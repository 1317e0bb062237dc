/*
 * Sets up EmojiCompat with the bundled emoji font and reports the result: onLoaded on success, the
 * optional onFailed on failure.
 */
package com.calretix.ember.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat

@Composable
fun EmojiCompatPreviewInit(
    onFailed: (() -> Unit)? = null,
    onLoaded: () -> Unit
) {
    // This runs directly in composition rather than inside an effect, so each composition of this
    // function repeats the call and registers another callback.
    EmojiCompat
        .init(BundledEmojiCompatConfig(LocalContext.current))
        .registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                super.onInitialized()
                onLoaded()
            }

            override fun onFailed(throwable: Throwable?) {
                super.onFailed(throwable)
                onFailed?.invoke()
            }
        })
}
