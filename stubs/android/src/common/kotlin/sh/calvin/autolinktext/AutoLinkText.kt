// Stand-in for sh.calvin.autolinktext (not served), common part: the composable that shows a text
// with the matches of its rules styled and clickable.
package sh.calvin.autolinktext

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle

/**
 * Shows [text] with each match of [textRules] styled and clickable. Where matches overlap, the one
 * starting first wins, and of two starting at the same place the earlier rule's. A click calls the
 * rule's onClick, or else opens the match's URI through the platform's UriHandler.
 */
@Composable
fun AutoLinkText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    textRules: List<TextRule<Any>> = TextRuleDefaults.defaultList(),
) {
    val annotated = remember(text, textRules) {
        val matches = textRules
            .flatMapIndexed { order, rule ->
                rule.textMatcher(text).map { Triple(order, rule, it) }
            }
            .sortedWith(compareBy({ it.third.start }, { it.first }))
        AnnotatedString.Builder(text).apply {
            var taken = 0
            for ((_, rule, match) in matches) {
                if (match.start < taken || match.end <= match.start) continue
                taken = match.end
                val styles = rule.style?.let { TextLinkStyles(style = it) }
                val onClick = rule.onClick
                val uri = rule.uri(match)
                when {
                    onClick != null -> addLink(
                        LinkAnnotation.Clickable(text.substring(match.start, match.end), styles) { onClick(match) },
                        match.start,
                        match.end,
                    )
                    // With no listener of its own, a Url link opens through LocalUriHandler.
                    uri != null -> addLink(LinkAnnotation.Url(uri, styles), match.start, match.end)
                    rule.style != null -> addStyle(rule.style, match.start, match.end)
                }
            }
        }.toAnnotatedString()
    }
    BasicText(text = annotated, modifier = modifier, style = style)
}
