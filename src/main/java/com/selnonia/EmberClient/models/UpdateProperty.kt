/*
 * Holds a partial property update as a Moshi-mapped data class. Every field is nullable and
 * defaults to null, so a caller names only the values it wants to change. Enum fields and the
 * nested type-data and door-lock objects go through whatever adapters the Moshi instance has for
 * those types.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class UpdateProperty (
    // Top-level property fields
    @Json(name = "propertyImage") val propertyImage: String? = null,
    @Json(name = "streetAddress1") val streetAddress1: String? = null,
    @Json(name = "streetAddress2") val streetAddress2: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "wifiName") val wifiName: String? = null,
    @Json(name = "wifiPassword") val wifiPassword: String? = null,
    @Json(name = "rentalProviderName") val rentalProviderName: RentalProviders? = null,
    @Json(name = "rentalProviderListingId") val rentalProviderListingId: String? = null,
    @Json(name = "rentalWifiName") val rentalWifiName: String? = null,
    @Json(name = "rentalWifiPassword") val rentalWifiPassword: String? = null,
    @Json(name = "cleaningProviderName") val cleaningProviderName: String? = null,
    @Json(name = "cleaningProviderPropertyId") val cleaningProviderPropertyId: String? = null,
    @Json(name = "petPolicy") val petPolicy: String? = null,
    @Json(name = "petsAllowed") val petsAllowed: Boolean? = null,
    @Json(name = "trashCadence") val trashCadence: TrashCadence? = null,
    @Json(name = "trashDayOfWeek") val trashDayOfWeek: TrashDayOfWeek? = null,
    @Json(name = "trashStartDate") val trashStartDate: String? = null,
    @Json(name = "recycleCadence") val recycleCadence: TrashCadence? = null,
    @Json(name = "recycleDayOfWeek") val recycleDayOfWeek: TrashDayOfWeek? = null,
    @Json(name = "recycleStartDate") val recycleStartDate: String? = null,
    @Json(name = "defaultCheckInTime") val defaultCheckInTime: Int? = null,
    @Json(name = "defaultCheckOutTime") val defaultCheckOutTime: Int? = null,
    @Json(name = "bedrooms") val bedrooms: Int? = null,
    @Json(name = "fullBaths") val fullBaths: Int? = null,
    @Json(name = "halfBaths") val halfBaths: Int? = null,
    @Json(name = "squareFeet") val squareFeet: Int? = null,
    @Json(name = "lockerInstructions") val lockerInstructions: String? = null,
    @Json(name = "propertyName") val propertyName: String? = null,
    @Json(name = "timezone") val timezone: String? = null,
    @Json(name = "marketAbbr") val marketAbbr: String? = null,
    @Json(name = "numShares") val numShares: Int? = null,

    // Property type data
    @Json(name = "propertyTypeData") val propertyTypeData: UpdatePropertyPropertyTypeData? = null,

    // Nested objects
    @Json(name = "doorLocks") val doorLocks: List<CreatePropertyDoorLock>? = null
)
