/*
 * Converts concierge details to the model. Only a missing name becomes an empty string, while
 * phone and email stay nullable.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.Concierge

fun ConciergeDTO.toConcierge(): Concierge =
    Concierge(
        name = name ?: "",
        phone = phone,
        email = email
    )
