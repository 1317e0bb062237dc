/*
 * Pairs a drawable resource id with an accessibility description so screens can draw app icons
 * from one shared catalogue. Callers pick a predefined entry from the companion object and call
 * View inside a composition. View turns the id into a painter and hands it, with the description
 * and a tint, to the Material Icon composable. No state is kept between calls.
 */
package com.calretix.ember.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.calretix.ember.R

/**
 * Being a data class, two instances are equal when both the resource id and the description match,
 * so duplicated entries compare equal.
 */
data class EMIcon(
    val icon: Int,
    val desc: String,
) {
    /**
     * The desc strings are what accessibility services announce, so entries sharing one string,
     * such as calendar and calendarNew, sound the same to users.
     */
    companion object {
        val add = EMIcon(icon = R.drawable.ic_add, desc = "Plus sign icon")
        val alert = EMIcon(icon = R.drawable.ic_alert, desc = "Alert icon")
        val arrowDown = EMIcon(icon = R.drawable.ic_arrow_down, desc = "Arrow pointing down icon")
        val arrowRight = EMIcon(icon = R.drawable.ic_arrow_right, desc = "Arrow pointing right icon")
        val arrowLeft = EMIcon(icon = R.drawable.ic_arrow_left, desc = "Arrow pointing left icon")
        val calendar = EMIcon(icon = R.drawable.ic_calendar, desc = "Calendar icon")
        val calendarNew = EMIcon(icon = R.drawable.ic_calendar_new, desc = "Calendar icon")
        val check = EMIcon(icon = R.drawable.ic_check, desc = "Check icon")
        val circleCheck = EMIcon(icon = R.drawable.ic_circle_check, desc = "Circle with check icon")
        val close = EMIcon(icon = R.drawable.ic_close, desc = "Close icon")
        val debug = EMIcon(icon = R.drawable.ic_beach_palm, desc = "Debug icon")
        val document = EMIcon(icon = R.drawable.ic_document_text, desc = "Document icon")
        val email = EMIcon(icon = R.drawable.ic_message_outline, desc = "Email icon")
        val fileRotate = EMIcon(icon = R.drawable.ic_file_rotate, desc = "File rotate icon")
        val highFive = EMIcon(icon = R.drawable.ic_high_five, desc = "High five icon")
        val hotelDoubleBed = EMIcon(icon = R.drawable.ic_hotel_double_bed, desc = "Bed icon")
        val houseWithDollar = EMIcon(icon = R.drawable.ic_house_with_dollar, desc = "House with a dollar symbol icon")
        val lock = EMIcon(icon = R.drawable.ic_lock, desc = "Lock icon")
        val logoutOutline = EMIcon(icon = R.drawable.ic_logout_outline, desc = "Logout icon")
        val magicWand = EMIcon(icon = R.drawable.ic_magic_wand, desc = "Magic wand icon")
        val overlappingCheck = EMIcon(icon = R.drawable.ic_overlapping_check, desc = "Overlapping check icon")
        val photoChangedFilter = EMIcon(icon = R.drawable.ic_photo_changed_filter, desc = "Photo changed filter icon")
        val privacyShield = EMIcon(icon = R.drawable.ic_shield_tick, desc = "Privacy icon")
        val shorthand = EMIcon(icon = R.drawable.ic_ember_shorthand_color, desc = "Ember shorthand logo")
        val userOutline = EMIcon(icon = R.drawable.ic_user_outline, desc = "User icon")
    }

    /**
     * The default tint replaces the ambient content color's alpha with LocalContentAlpha, so black
     * content under an alpha of 0.6 draws the icon black at 0.6 alpha.
     */
    @Composable
    fun View(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    ) {
        // The Material Icon composable skips tinting when given Color.Unspecified, which lets
        // multicolor drawables keep their own colors.
        Icon(
            painter = painterResource(icon),
            contentDescription = desc,
            modifier = modifier,
            tint = tint
        )
    }
}
