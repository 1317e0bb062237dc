package com.calretix.ember.domain.use_cases.user

private class FlexWishlistBlocksLoader(
    private val useCase: RefreshUserStateUseCase,
    private val homeId: Int,
    private val year: Int
) {

    /**
     * Wishlist blocks are fetched for a single home and year.
     */
    suspend operator fun invoke() = useCase.repository.getWishlistBlocks(
        homeId = homeId,
        year = year
    )
}
