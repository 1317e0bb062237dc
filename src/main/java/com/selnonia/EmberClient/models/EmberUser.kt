/*
 * Moshi-mapped user profile: userName, role and email are non-null strings, userId is a nullable
 * UUID, and the name, phone and address fields are optional and default to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

import java.util.UUID

/**
 * Moshi has no built-in UUID adapter, so reading userId depends on one being registered with the
 * Moshi instance used.
 */
data class EmberUser(
    @Json(name = "userId")
    val userId: UUID?,
    @Json(name = "userName")
    val userName: String,
    @Json(name = "role")
    val role: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "streetAddress1")
    val streetAddress1: String? = null,
    @Json(name = "streetAddress2")
    val streetAddress2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "province")
    val province: String? = null,
    @Json(name = "postalCode")
    val postalCode: String? = null,
    @Json(name = "country")
    val country: String? = null
)
