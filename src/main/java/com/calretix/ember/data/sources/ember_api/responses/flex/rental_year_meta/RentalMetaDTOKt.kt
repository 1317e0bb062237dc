/*
 * Turns the per-year metadata map, keyed by year strings, into one keyed by Int.
 */
@file:JvmName("RentalMetaDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta

import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta

/**
 * toInt throws on a non-numeric key, and keys such as "01" and "1" both become 1, with associate
 * keeping the later entry.
 */
fun Map<String, RentalYearMetaDTO>.toRentalMeta(): Map<Int, RentalYearMeta> =
    entries.associate { (key, value) -> key.toInt() to value.toRentalYearMeta() }
