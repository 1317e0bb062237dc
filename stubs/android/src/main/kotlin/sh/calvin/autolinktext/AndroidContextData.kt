// Stand-in for sh.calvin.autolinktext (not served), Android part beside the first commit's
// TextRule_android.kt: the ContextData that its @Composable defaults take from the composition.
package sh.calvin.autolinktext

import android.content.Context

/**
 * [ContextData] on Android: the Context of the composition that asks for the default rules.
 */
class AndroidContextData(val context: Context) : ContextData
