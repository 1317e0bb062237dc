/*
 * A run of nights sharing one setting, with cleaning and pet options.
 */
package com.calretix.ember.data.models.flex.week.night

import com.calretix.ember.data.models.home.CleaningOption

data class Segment(
    val setting: Setting,
    val cleanOpt: CleaningOption.Type?,
    val petsIncluded: Boolean? = null,
    val nights: List<Night>
) {

    /**
     * Reports the first stay ID found among its nights.
     */
    val stayID: String?
        get() = nights.stayID

}
