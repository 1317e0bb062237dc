// Stand-in for sh.calvin.autolinktext (not served), common part: what a platform hands to the
// default rules.
package sh.calvin.autolinktext

/**
 * Platform data that the default rules are made with (on Android, the composition's Context).
 */
interface ContextData

/**
 * Marks the overloads that take [ContextData] directly: on Android the @Composable overloads,
 * which take it from the composition, are the ones to call.
 */
@RequiresOptIn(
    message = "On Android, call the @Composable overload, which takes its ContextData from the composition.",
    level = RequiresOptIn.Level.WARNING,
)
@Target(AnnotationTarget.FUNCTION)
annotation class NotForAndroid
