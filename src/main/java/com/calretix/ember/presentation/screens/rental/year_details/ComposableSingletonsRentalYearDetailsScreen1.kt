/*
 * Draws one header line as a lazy list item: the String.headerText text, full width with 12dp
 * padding, in grey500 suisse at 13sp. The Kt singletons' lambda_1 calls it with `with`, because
 * invoke is an extension on LazyItemScope.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.suisse

internal object ComposableSingletonsRentalYearDetailsScreen1 {
    /**
     * Being an extension operator, this can only be called where a LazyItemScope receiver is in
     * scope, as inside an items block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = String.headerText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = grey500,
            style = TextStyle(
                fontFamily = suisse,     // Use project font
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                lineHeight = 22.sp
            )
        )
    }
}
