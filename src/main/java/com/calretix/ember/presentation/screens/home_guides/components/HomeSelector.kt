/*
 * Renders a horizontally scrolling strip of home cards, each showing a remote image, a darkening
 * gradient and the home's name. HomeSelector turns each Home in the list into a private
 * HomeSelectorItem. It highlights the item whose id equals selectedHomeID and passes a tapped
 * home's id to onHomeSelected. No selection state is kept here, so the caller must pass the new id
 * back in for the highlight to move.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.black
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * The opt-in is needed because the Material Card overload that takes onClick is experimental. A
 * selected card gets a 4dp primary500 border and 8dp elevation, while an unselected one has no
 * border and no elevation.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HomeSelectorItem(
	modifier : Modifier = Modifier,
	selected : Boolean,
	name : String,
	imageURL : String,
	onClick : () -> Unit = { }
) {
	Card(
		onClick  = onClick,
		modifier = modifier
		  .height(72.dp),
		shape   = RoundedCornerShape(8.dp),
		border = if(selected)  BorderStroke(4.dp, primary500) else  null,
		elevation = if(selected) 8.dp else  0.dp
	) {
		Box(
			contentAlignment = Alignment.TopStart
		) {
			// The same local drawable is shown while loading, when loading fails and in tooling
			// previews, so a card is never left blank.
			GlideImage(
				imageModel = { imageURL },
				imageOptions = ImageOptions(
					alignment = Alignment.Center,
					contentScale = ContentScale.Fit
				),
				previewPlaceholder = R.drawable.home_primary_img_preview,
				loading = {
					Image(
						painter = painterResource(id = R.drawable.home_primary_img_preview),
						contentDescription = null
					)
				},
				failure = {
					Image(
						painter = painterResource(id = R.drawable.home_primary_img_preview),
						contentDescription = null
					)
				}
			)
			// Darkening gradient so the name stays readable over the image
			Box(modifier = Modifier.matchParentSize().background(brush = Brush.verticalGradient(colors = listOf(Color.Transparent, black.copy(alpha = 0.7f)))))
			// This is declared after the gradient so the name is drawn on top of it, pinned to the
			// bottom-start corner of the card.
			Box(
				modifier = Modifier.matchParentSize(),
				contentAlignment = Alignment.BottomStart
			) {
				Text(
					modifier = Modifier.padding(horizontal = 8.dp),
					text = name,
					style = typography.body2,
					color = white
				)
			}
		}
	}
}

@Composable
fun HomeSelector(
	modifier : Modifier = Modifier,
	contentPadding : PaddingValues = PaddingValues(0.dp),
	homes : List<Home>,
	selectedHomeID: Int? = null,
	onHomeSelected : (Int) -> Unit = {}
) {
	// The scroll modifier comes before padding, so contentPadding sits inside the scrolled content
	// and moves with the items instead of clipping them.
	Row(
		modifier              = modifier
			.horizontalScroll(rememberScrollState())
			.padding(contentPadding),
		verticalAlignment     = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(8.dp)
	) {
		homes.forEach {
			HomeSelectorItem(
				selected = (selectedHomeID == it.id),
				name = it.name,
				imageURL = it.primaryImage,
				onClick = { onHomeSelected(it.id) }
			)
		}
	}
}

@Preview
@Composable
fun HomeSelector_Preview() {
	EmberTheme() {
		// Six mock homes are passed without selectedHomeID, so the preview shows no highlighted
		// card.
		HomeSelector(homes = listOf(createMockHome(0), createMockHome(1), createMockHome(2), createMockHome(3), createMockHome(4), createMockHome(5)))
	}
}
