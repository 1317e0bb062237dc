/*
 * Draws a circular avatar filled with the primary color, with centered text, usually initials, and
 * an optional image loaded by Glide that is drawn over the text. Both UserAvatar overloads end in
 * Avatar: the first and last name overload joins the names with a space and passes them to the
 * single-name overload, which turns the name into text with getInitials. Taps are handled only
 * when a callback is supplied.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.common.getInitials
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    name: String,
    imageURL: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Avatar(
        modifier = modifier,
        text = getInitials(name),
        imageURL = imageURL,
        onClick = onClick,
    )
}

/**
 * The two names are joined with one space before getInitials sees them.
 */
@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    firstName: String,
    lastName: String,
    imageURL: String? = null,
    onClick: (() -> Unit)? = null,
) {
    UserAvatar(
        modifier = modifier,
        name = "$firstName $lastName",
        imageURL = imageURL,
        onClick = onClick,
    )
}

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    text: String = "",
    imageURL: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The clip comes before the background and the clickable, so the fill and the touch area both
    // stay inside the circle.
    val modifier2 = modifier
        .clip(shape = CircleShape)
        .background(color = primary500)

    // Click handling is turned off when onClick is null. BoxWithConstraints provides maxHeight, so
    // a 50dp avatar gets 20dp of text, converted to sp with the current density.
    BoxWithConstraints(
        modifier = modifier2.clickable(
            enabled = onClick != null,
        ) { onClick?.invoke() },
        contentAlignment = Alignment.Center
    ) {

        // Initials take two fifths of the avatar height
        val fontSize = with(LocalDensity.current) {
            (maxHeight / 5 * 2).toSp()
        }

        // The text is moved down by a tenth of the font size's numeric value, so 20sp moves it
        // 2dp.
        val modifier = Modifier
            .align(alignment = Alignment.Center)
            .offset(y = (fontSize.value / 10).dp)

        val style = typography.h1.copy(
            color = white,
            fontSize = fontSize,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = modifier,
            text = text,
            softWrap = false,
            maxLines = 1,
            style = style
        )

        // The image comes after the Text, so it is drawn on top and fills the whole box.
        // FillBounds stretches it to the box without keeping its aspect ratio. With a null URL,
        // only the text shows.
        imageURL?.let {
            GlideImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                imageModel = { imageURL },
                imageOptions = ImageOptions(
                    contentScale = ContentScale.FillBounds
                ),
                previewPlaceholder = R.drawable.home_primary_img_preview
            )
        }

    }
}

/**
 * Previews the text-only case with no image.
 */
@Preview
@Composable
private fun PastStayModal_Preview() {
    EmberTheme {
        Avatar(
            text = "MM",
            imageURL = null
        )
    }
}
