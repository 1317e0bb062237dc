/*
 * Each variant supplies two title endings, each starting with a space so it joins onto preceding
 * text.
 */
package com.calretix.ember.presentation.modals.booking.steps

enum class OverviewStepVariant {
    CREATE {
        override val titleSuffix: String = " is confirmed!"
        override val unrestrictedTitleSuffix: String = " confirmed!"
    },
    UPDATE {
        override val titleSuffix: String = " is updated!"
        override val unrestrictedTitleSuffix: String = " updated!"
    },
    ;

    abstract val titleSuffix: String
    /**
     * Same ending without "is", e.g. " updated!".
     */
    abstract val unrestrictedTitleSuffix: String
}
