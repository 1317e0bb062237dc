/*
 * Builds a NightsRestriction positionally from nights, start and end, parsing both date strings
 * with toDate.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

import com.calretix.ember.data.models.booking_availability_conf.NightsRestriction
import com.calretix.ember.extensions.string.toDate

fun NightsRestrictionDTO.toNightsRestriction(): NightsRestriction {
    return NightsRestriction(nights, start.toDate(), end.toDate())
}
