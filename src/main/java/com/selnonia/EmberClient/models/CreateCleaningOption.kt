/*
 * Wraps a single cleaning option kind, serialized under cleaningTypeId as one of the
 * CleaningOptionTypes strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class CreateCleaningOption (
    @Json(name = "cleaningTypeId") val cleaningTypeId: CleaningOptionTypes
)
