/*
 * Converts the API week identifier into the WeekID model, passing fields by position.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

import com.calretix.ember.data.models.flex.week.WeekID

fun IDDTO.toID(): WeekID {
    return WeekID(
        home_id,
        year,
        block_id
    )
}
