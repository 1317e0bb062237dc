/*
 * Moshi model that holds a list of PropertyCleaningOption values under the key
 * "propertiesCleaningOptions".
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyCleaningOptionListResponse (

    @Json(name = "propertiesCleaningOptions")
    val propertiesCleaningOptions: List<PropertyCleaningOption>

)
