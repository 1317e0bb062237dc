package com.calretix.ember.data.sources.ember_api.responses.stay

import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf.HolidayDTO

/**
 * Converts a HolidayDTO into a Holiday object
 *
 * @return The converted Holiday.
 */
fun HolidayDTO.toHoliday(): Holiday {
    // Only name is passed on to Holiday.
    return Holiday(name)
}
