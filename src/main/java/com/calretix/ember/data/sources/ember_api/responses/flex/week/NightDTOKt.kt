/*
 * Maps an API night to Night by parsing its date and matching type to a Setting rawValue, with MIX
 * as the default.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.extensions.string.toDate

fun NightDTO.toNight(): Night {
    return Night(
        date.toDate(),
        Setting.values().firstOrNull { it.rawValue == type } ?: Setting.MIX,
        stay_id
    )
}
