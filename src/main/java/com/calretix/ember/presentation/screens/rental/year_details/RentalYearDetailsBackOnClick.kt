package com.calretix.ember.presentation.screens.rental.year_details

/** Back arrow: optional callback from the route. */
internal class RentalYearDetailsBackOnClick(
    private val backOnClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // A null callback leaves the back arrow doing nothing when tapped.
        backOnClick?.invoke()
    }
}
