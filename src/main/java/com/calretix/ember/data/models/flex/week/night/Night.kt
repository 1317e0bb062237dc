/*
 * One calendar night, its setting, and the stay occupying it, if any.
 */
package com.calretix.ember.data.models.flex.week.night

import java.time.LocalDate

data class Night(
    val date: LocalDate,
    val setting: Setting,
    val stayID: String? = null
) {

}
