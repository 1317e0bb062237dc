/*
 * Names the two penalty-night info kinds, each with the string used as its route parameter. from
 * maps a string back to its kind, or returns null.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info

enum class PenaltyNightsInfoType {
    COULD_COUNT {
        override val param = "could-count"
    },
    DID_COUNT {
        override val param = "did-count"
    };

    abstract val param: String

    companion object {
        fun from(param: String): PenaltyNightsInfoType? =
            values().find { it.param == param }
    }
}
