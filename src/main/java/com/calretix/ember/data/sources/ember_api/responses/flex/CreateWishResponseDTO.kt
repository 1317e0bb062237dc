/*
 * Pairs an integer status with a WishDTO in one API response.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex

data class CreateWishResponseDTO(
    val status: Int,
    val wish: WishDTO,
)
