/*
 * Shows a step with a back button above an offer selection form for the target block. Each week
 * becomes an offerable and is matched to its block by id; when a block is found, a disabled reason
 * is built from that block, the rented nights and all weeks. The offerable list is remembered and
 * rebuilt only when weeks, blocks or rentedNights change. Offer clicks pass only the offerable's
 * id to offerOnClick, and form errors are shown through the notification presenter when one is
 * given.
 */
package com.calretix.ember.presentation.modals.flex.create_wish.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionFormView
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import java.time.LocalDate

/**
 * Back button label, read as String.backBtn.
 */
internal val String.Companion.backBtn: String
    get() = "Back to weeks"

@Composable
fun SelectOffersStep(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    notificationPresenter: EMNotificationPresenter? = null,

    maxRanking: Int = 52,
    target: Block,
    offers: List<Int> = emptyList(),
    weeks: List<Week> = emptyList(),
    blocks: List<Block> = emptyList(),
    rentedNights: List<LocalDate> = emptyList(),

    backOnClick: (() -> Unit)? = null,
    offerOnClick: ((Int) -> Unit)? = null,
) {
    // target and offers are not keys here, so changing them alone does not rebuild the offerables.
    val offerables = remember(weeks, blocks, rentedNights) {
        weeks.map {
            // The first block whose id equals the week's blockID is used; if none matches, block
            // is null and no disabled reason is passed for that week.
            val block = blocks.firstOrNull { block -> it.id.blockID == block.id }

            FlexWishOfferSelectionForm.Offerable.from(
                week = it,
                disabledReason = block?.let { block ->
                    FlexWishOfferSelectionForm.Offerable.DisabledReason.forBlock(block, rentedNights, weeks)
                }
            )
        }
    }

    // The caller's contentPadding is applied first, then 16dp top and 24dp bottom are added inside
    // it.
    Column(
        modifier = modifier
            .padding(contentPadding)
            .padding(
                top = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            TextButton(
                onClick = { backOnClick?.invoke() },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = grey500
                ),
                content = {
                    Text(text = String.backBtn)
                }
            )

            FlexWishOfferSelectionFormView(
                maxRanking = maxRanking,
                target = target,
                offers = offers,
                offerables = offerables,
                offerOnClick = { offerOnClick?.invoke(it.id) },
                showError = { message ->
                    notificationPresenter?.show(error = message)
                }
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
fun SelectOffersStep_Preview() = EmberTheme {
}
