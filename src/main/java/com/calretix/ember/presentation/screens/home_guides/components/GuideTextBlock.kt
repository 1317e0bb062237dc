/*
 * Renders a guide text block as a column with an optional headline in body2 style above the body
 * text. The body is drawn in body1 style in grey500, and links found by the default rules are
 * shown in blue and underlined. The preview function renders shared preview content inside
 * EmberTheme.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.guide.content_block.TextBlock
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.blue
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

import sh.calvin.autolinktext.AutoLinkText
import sh.calvin.autolinktext.TextRuleDefaults

@Composable
fun GuideTextBlock(
    modifier: Modifier = Modifier,
    block: TextBlock
) {
    // The column itself gets no modifier. The caller's modifier is passed to both texts, so any
    // padding or size in it applies to each text separately.
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The headline Text is always emitted: "Tip" becomes "Tip " and null becomes "". The 6dp
        // spacing therefore still comes before the body even when there is no headline.
        Text(
            modifier = modifier,
            text = AnnotatedString(
                text = block.headline?.let { "$it " } ?: "",
                spanStyle = typography.body2.toSpanStyle()
            )
        )

        AutoLinkText(
            text = block.text,
            style = typography.body1.copy(color = grey500),
            modifier = modifier,
            // Every default link rule gets the underlined blue link style
            textRules = TextRuleDefaults.defaultList().map {
                // copy replaces only the style, so all other settings of each default rule stay as
                // they were.
                it.copy(
                    style = typography.body1.toSpanStyle().copy(
                        color = blue,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        )
    }
}


@Preview
@Composable
fun GuideTextBlock_Preview() {
    EmberTheme {
        ComposableSingletonsGuideTextBlock.lambda1()
    }
}
