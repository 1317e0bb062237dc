/*
 * Builds a Holiday positionally from name, start and end in that order, parsing both date strings
 * with toDate.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.extensions.string.toDate

fun HolidayDTO.toHoliday(): Holiday {
    return Holiday(name, start.toDate(), end.toDate())
}
