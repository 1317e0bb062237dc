// Stand-in for the maker's v2 SDK client (com.selnonia.EmberClient.apis.EmberApi, not to be had):
// the calls the app makes, over HTTP to the v2 routes, JSON by the Moshi names of the SDK's models
// (com.selnonia.EmberClient.models, in the first commit). Compiled by the app module beside them.
package com.selnonia.EmberClient.apis

import com.selnonia.EmberClient.models.PropertyOwnerPayoutResponse
import com.selnonia.EmberClient.models.RentableDateRangesResponse
import com.selnonia.EmberClient.models.RentalDashboardResponse
import com.selnonia.EmberClient.models.UpdateUserDevice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client of the v2 API at [basePath]; every call goes through [client], so its interceptors (the
 * bearer token) apply. A status other than 2xx throws IOException.
 */
class EmberApi(
    basePath: String,
    private val client: OkHttpClient,
) {
    private val baseUrl = basePath.trimEnd('/')

    private val moshi = Moshi.Builder()
        .add(BigDecimal::class.java, BigDecimalAdapter)
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /** Registers or updates the calling user's device (POST /users/me/devices). */
    suspend fun updateUserDevice(body: UpdateUserDevice) {
        val json = moshi.adapter(UpdateUserDevice::class.java).toJson(body)
        send(Request.Builder().url("$baseUrl/users/me/devices").post(json.toRequestBody(JSON)).build())
    }

    /** The rental dashboard of a property for a year. */
    suspend fun getRentalDashboard(propertyId: String, year: String): RentalDashboardResponse =
        get("rental-dashboard", propertyId, year)

    /** The date ranges of a property that can be rented in a year. */
    suspend fun getRentableDateRanges(propertyId: String, year: String): RentableDateRangesResponse =
        get("rentable-date-ranges", propertyId, year)

    /** The owner payouts of a property's rented stays in a year. */
    suspend fun getOwnerPayouts(propertyId: String, year: String): PropertyOwnerPayoutResponse =
        get("owner-payouts", propertyId, year)

    private suspend inline fun <reified T> get(route: String, propertyId: String, year: String): T {
        val url = "$baseUrl/properties".toHttpUrl().newBuilder()
            .addPathSegment(propertyId)
            .addPathSegment(route)
            .addQueryParameter("year", year)
            .build()
        val body = send(Request.Builder().url(url).get().build())
        return moshi.adapter(T::class.java).fromJson(body)
            ?: throw IOException("Empty answer from $url")
    }

    private suspend fun send(request: Request): String = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IOException("${request.method} ${request.url} answered ${response.code}: $body")
            }
            body
        }
    }

    /** Amounts are JSON numbers, read into BigDecimal without going through Double. */
    private object BigDecimalAdapter : JsonAdapter<BigDecimal>() {
        override fun fromJson(reader: JsonReader): BigDecimal? =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else BigDecimal(reader.nextString())

        override fun toJson(writer: JsonWriter, value: BigDecimal?) {
            writer.value(value)
        }
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
