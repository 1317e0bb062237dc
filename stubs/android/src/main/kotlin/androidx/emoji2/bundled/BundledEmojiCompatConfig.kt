// Stand-in for androidx.emoji2:emoji2-bundled (not served; its bundled emoji font can't be had):
// an EmojiCompat configuration whose metadata holds no emoji.
package androidx.emoji2.bundled

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

/**
 * EmojiCompat configuration for the bundled emoji font. With no font to bundle, its loader loads
 * an empty metadata repository: EmojiCompat initializes, and process() hands text back with no
 * emoji replaced, so the system font draws them.
 */
class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config(EmptyMetadataLoader) {
    private object EmptyMetadataLoader : EmojiCompat.MetadataRepoLoader {
        override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
            try {
                loaderCallback.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
            } catch (t: Throwable) {
                loaderCallback.onFailed(t)
            }
        }
    }
}
