/*
 * Each constant overrides the three abstract strings, so code holding a variant reads its button
 * and failure text directly, without branching on which variant it is.
 */
package com.calretix.ember.presentation.modals.booking.steps

/**
 * Button label and failure copy that differ between [ConfirmStep] used for booking creation and
 * booking update.
 */
internal enum class ConfirmStepVariant {
    CREATE {
        override val confirmButtonLabel: String = "Book stay"
        override val failureTitle: String = "Unable to book"
        override val failureBody: String =
            "There was an issue while trying to book your stay, please try again."
    },
    UPDATE {
        override val confirmButtonLabel: String = "Update stay"
        override val failureTitle: String = "Unable to update booking"
        override val failureBody: String =
            "There was an issue while trying to update your stay, please try again."
    },
    /**
     * Ends the constant list; any added constant must override all three properties below, or it
     * won't compile.
     */
    ;

    abstract val confirmButtonLabel: String
    abstract val failureTitle: String
    abstract val failureBody: String
}
