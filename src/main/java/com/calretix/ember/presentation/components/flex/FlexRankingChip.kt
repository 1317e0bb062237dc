/*
 * Renders a ranking as a fixed-width rounded chip that reads "# rank/max" in white, centred, on a
 * single line. The rank number uses the theme's full body2 size, and the "# " prefix and "/max"
 * suffix use body2 shrunk to 10sp, so the rank stands out. The text is built as one annotated
 * string, so all three runs share one line. A preview shows four chips ranked 1 through 4 out of
 * 4.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexRankingChipBackground
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun FlexRankingChip(modifier: Modifier = Modifier, ranking: Int, maxRanking: Int) {
    // The width is fixed at 56dp whatever the text length. Because the background comes before the
    // padding in the chain, it covers the whole 56dp. The padding then insets the text by 4dp on
    // each side and 2dp at the top, and the text sits at the bottom centre.
    Box(
        modifier = modifier
            .background(flexRankingChipBackground, RoundedCornerShape(4.dp))
            .width(56.dp)
            .padding(horizontal = 4.dp)
            .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The text fills the padded width and is centred within it. For example, ranking 3 with
        // maxRanking 4 produces "# 3/4".
        Text(
            text = buildAnnotatedString {
                withStyle(typography.body2.copy(fontSize = 10.sp).toSpanStyle()) {
                    append("# ")
                }
                withStyle(typography.body2.toSpanStyle()) {
                    append(ranking.toString())
                }
                withStyle(typography.body2.copy(fontSize = 10.sp).toSpanStyle()) {
                    append("/$maxRanking")
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = white,
            maxLines = 1
        )
    }
}

@PreviewLightDark
@Composable
fun FlexRankingChip_Preview() {
    // The chips are wrapped in EmberTheme so the theme values they read are supplied.
    EmberTheme {
        Row {
            (1..4).forEach {
                // The fixed width keeps all four chips the same size, with an 8dp spacer after
                // each one.
                FlexRankingChip(ranking = it, maxRanking = 4)
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
