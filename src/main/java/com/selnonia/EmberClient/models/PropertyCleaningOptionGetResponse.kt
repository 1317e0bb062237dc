/*
 * Moshi model that wraps one PropertyCleaningOption under the key "propertiesCleaningOptions".
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyCleaningOptionGetResponse (

    @Json(name = "propertiesCleaningOptions")
    val propertiesCleaningOptions: PropertyCleaningOption

)
