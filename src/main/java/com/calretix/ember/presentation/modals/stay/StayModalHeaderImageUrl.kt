/*
 * Function value that always returns the image URL it was built with.
 */
package com.calretix.ember.presentation.modals.stay

internal class StayModalHeaderImageUrl(
    private val imageUrl: String,
) : () -> String {
    override fun invoke(): String = imageUrl
}
