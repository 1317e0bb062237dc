/*
 * Holds one reservation record as Moshi reads or writes it as JSON, with each property bound to
 * the JSON key named in its annotation. Dates and times stay as raw strings, and the nested
 * status, type, date-time and door code data use their own model types.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Properties without a default must appear in every payload, while the others take their defaults
 * when a key is absent. petsIncluded is the only nullable field that defaults to false rather than
 * null, so a missing key reads as false but an explicit JSON null still gives null.
 */
data class APIReservation(
    @Json(name = "reservationId")
    val reservationId: String,
    @Json(name = "propertyId")
    val propertyId: String,
    @Json(name = "arrivalAt")
    val arrivalAt: String,
    @Json(name = "departureAt")
    val departureAt: String,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "updatedAt")
    val updatedAt: String,
    @Json(name = "nightsStayed")
    val nightsStayed: Int,
    @Json(name = "reservationStatus")
    val reservationStatus: ReservationStatusType,
    @Json(name = "reservationTypeData")
    val reservationTypeData: Reservationtypedata,
    @Json(name = "createdByFullName")
    val createdByFullName: String,
    @Json(name = "lastUpdatedByFullName")
    val lastUpdatedByFullName: String,
    @Json(name = "propertyTimezone")
    val propertyTimezone: String,
    @Json(name = "dateTimeFields")
    val dateTimeFields: DateTimeFields,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "cleaningFee")
    val cleaningFee: BigDecimal? = null,
    @Json(name = "cancelledAt")
    val cancelledAt: String? = null,
    @Json(name = "doorCode")
    val doorCode: DoorCode? = null,
    @Json(name = "petsIncluded")
    val petsIncluded: Boolean? = false,
    @Json(name = "mongoReservationId")
    val mongoReservationId: String? = null,
    @Json(name = "createdByFirstName")
    val createdByFirstName: String? = null,
    @Json(name = "createdByLastName")
    val createdByLastName: String? = null,
    @Json(name = "lastUpdatedByFirstName")
    val lastUpdatedByFirstName: String? = null,
    @Json(name = "lastUpdatedByLastName")
    val lastUpdatedByLastName: String? = null,
    @Json(name = "cancelledByFirstName")
    val cancelledByFirstName: String? = null,
    @Json(name = "cancelledByLastName")
    val cancelledByLastName: String? = null,
    @Json(name = "cancelledByFullName")
    val cancelledByFullName: String? = null
)
