package com.calretix.ember.presentation.modals.booking.steps

/**
 * [SelectDatesStepVariant.CREATE] - set up for creating a new booking (title is "Book a stay")
 * [SelectDatesStepVariant.EDIT] - set up for editing an existing booking (title is "Edit stay")
 */
enum class SelectDatesStepVariant {
    CREATE {
        override fun getTitleLabel(): String = "Book a stay"
    },
    EDIT {
        override fun getTitleLabel(): String = "Edit stay"
    };

    /**
     * Each variant supplies the title shown at the top of the date-selection header.
     */
    abstract fun getTitleLabel(): String
}
