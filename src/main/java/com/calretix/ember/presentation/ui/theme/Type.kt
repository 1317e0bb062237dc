/*
 * Defines the bundled Suisse font families and the Material Typography that EmberTheme passes to
 * MaterialTheme. Every style in Typography uses Suisse, so each text style resolves to one of the
 * Suisse files by its weight and style.
 */
package com.calretix.ember.presentation.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.calretix.ember.R

/**
 * Sixteen entries cover eight weights, each in normal and italic. Normal weight uses the regular
 * files, while the book files live only in SuisseBook.
 */
val Suisse = FontFamily(
    Font(R.font.suisse_intl_black, FontWeight.Black, FontStyle.Normal),
    Font(R.font.suisse_intl_black_italic, FontWeight.Black, FontStyle.Italic),
    Font(R.font.suisse_intl_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.suisse_intl_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.suisse_intl_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.suisse_intl_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.suisse_intl_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.suisse_intl_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.suisse_intl_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.suisse_intl_regular_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.suisse_intl_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.suisse_intl_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.suisse_intl_thin, FontWeight.Thin, FontStyle.Normal),
    Font(R.font.suisse_intl_thin_italic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.suisse_intl_ultra_light, FontWeight.ExtraLight, FontStyle.Normal),
    Font(R.font.suisse_intl_ultra_light_italic, FontWeight.ExtraLight, FontStyle.Italic)
)
/**
 * Both Suisse and suisse would compile to a Java getter named getSuisse() in the same file class.
 * The JvmName renames this one to suisse() to avoid the clash, and it refers to the same family
 * object.
 */
@get:JvmName("suisse") val suisse = Suisse

/**
 * The family the smart draft's block list sets its text in at Normal and Medium weight. res/font
 * holds no Inter font, so it is the Suisse family, which has a file for every weight.
 */
val interVariableFont: FontFamily = Suisse

/**
 * Holds only Normal weight, upright and italic, and no style in Typography below uses it.
 */
val SuisseBook = FontFamily(
    Font(R.font.suisse_intl_book, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.suisse_intl_book_italic, FontWeight.Normal, FontStyle.Italic)
)

/**
 * body1 and body2 share the 15 sp size and differ only in weight. caption sets no fontSize, so its
 * size stays unspecified in this style. subtitle2's W500 is the same weight as Medium.
 */
val Typography = Typography(
    h1 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Medium,
        fontSize = 32.sp
    ),
    h2 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Medium,
        fontSize = 24.sp
    ),
    h3 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp
    ),
    h4 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp
    ),
    h5 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp
    ),
    body1 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp
    ),
    body2 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp
    ),
    caption = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic
    ),
    subtitle1 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp
    ),
    subtitle2 = TextStyle(
        fontFamily = Suisse,
        fontWeight = FontWeight.W500,
        fontStyle = FontStyle.Italic,
        fontSize = 13.sp
    )
)
/**
 * As with suisse, this JvmName keeps the getter for typography from clashing with the
 * getTypography() generated for Typography.
 */
@get:JvmName("typography") val typography = Typography
