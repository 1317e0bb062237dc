// Stand-in for sh.calvin.autolinktext (not served), common part: the rule type that AutoLinkText
// applies to a text.
package sh.calvin.autolinktext

import androidx.compose.ui.text.SpanStyle

/**
 * One match of a [TextRule] in a text.
 *
 * @property start Index of the first matched character.
 * @property end Index after the last matched character.
 * @property data What the rule found there (for the default rules, the URI to open).
 */
data class TextMatchResult<T>(
    val start: Int,
    val end: Int,
    val data: T,
)

/**
 * A kind of text that AutoLinkText styles and makes clickable.
 *
 * @property textMatcher Finds this rule's matches in a text.
 * @property style Style of the matched text; null keeps the text's own style.
 * @property uri The URI that a click on a match opens through the platform's UriHandler; null
 *   leaves the match unopened.
 * @property onClick Called on a click instead of opening [uri] through the platform.
 */
data class TextRule<T>(
    val textMatcher: (text: String) -> List<TextMatchResult<T>>,
    val style: SpanStyle? = null,
    val uri: (TextMatchResult<T>) -> String? = { null },
    val onClick: ((TextMatchResult<T>) -> Unit)? = null,
)

/**
 * A rule matching [regex] whose matches are accepted by [accept], each opening the URI that
 * [toUri] makes of the matched text.
 */
internal fun regexTextRule(
    regex: Regex,
    accept: (String) -> Boolean = { true },
    toUri: (String) -> String,
): TextRule<Any> =
    TextRule(
        textMatcher = { text ->
            regex.findAll(text)
                .filter { accept(it.value) }
                .map { TextMatchResult<Any>(it.range.first, it.range.last + 1, toUri(it.value)) }
                .toList()
        },
        uri = { it.data as String },
    )
