/*
 * Converts an API week into the Week model, reusing the id and night mappers and parsing both date
 * strings.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.extensions.string.toDate

fun WeekDTO.toWeek(): Week {
    return Week(
        _id.toID(),
        group_id,
        start.toDate(),
        end.toDate(),
        Setting.values().firstOrNull { it.rawValue == type } ?: Setting.MIX,
        rank,
        pick_number,
        auto_upgrade ?: false,
        nights.map { it.toNight() }
    )
}
