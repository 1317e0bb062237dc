/*
 * Night modes; the list summary returns MIX when RENT and STAY both occur.
 */
package com.calretix.ember.data.models.flex.week.night

enum class Setting(val rawValue: Int){

    RENT(1),
    STAY(2),
    MIX(3)

}
