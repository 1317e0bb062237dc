/*
 * Adapts the generated Ember v2 API client to the app's Repository contract for device
 * registration and rental-year data. Each method makes one suspend call on the injected EmberApi,
 * passing the year as a decimal string. It then maps the response to app models: device details
 * become an UpdateUserDevice body, the rental dashboard goes through toAppModel, and date ranges
 * are built by parsing ISO yyyy-MM-dd strings into LocalDate. The class keeps no state besides the
 * API client.
 */
package com.calretix.ember.data.repositories.ember

import com.selnonia.EmberClient.apis.EmberApi
import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.calretix.ember.data.sources.ember_api.responses.properties.toAppModel
import com.selnonia.EmberClient.models.UpdateUserDevice
import com.selnonia.EmberClient.models.UserDevicePushToken
import com.selnonia.EmberClient.models.UserDeviceType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import unnamed.DeviceInfo

/**
 * Implementation of the [Repository] interface for accessing data from the Ember backend.
 *
 * @param apiV2 The EmberApi instance for making API calls to the v2 endpoints.
 */
class EmberRepositoryV2Impl @Inject constructor(
    private val apiV2: EmberApi
) : Repository {

    /**
     * The device type is fixed to ANDROID and the push token, which may be null, is passed through
     * unchanged; every other field is copied from deviceInfo.
     */
    override suspend fun updateUserDevices(
        pushToken: UserDevicePushToken?,
        deviceInfo: DeviceInfo
    ) {
        apiV2.updateUserDevice(
            body = UpdateUserDevice(
                deviceType = UserDeviceType.ANDROID,
                deviceOs = deviceInfo.os,
                deviceModel = deviceInfo.model,
                installedAppVersion = deviceInfo.installedAppVersion,
                pushToken = pushToken,
                deviceIdentifier = deviceInfo.deviceIdentifier
            )
        )
    }

    override suspend fun getRentalYear(propertyId: String, year: Int): RentalYear {
        // The year is sent as its decimal string, so 2024 becomes "2024"; the dashboard payload is
        // then converted with toAppModel.
        return apiV2.getRentalDashboard(propertyId, year.toString()).rentalDashboard.toAppModel()
    }

    override suspend fun getRentalYearVacantDetails(
        propertyId: String,
        year: Int
    ): List<VacantDateRange> {
        // Start and end must be ISO local dates such as "2024-03-01"; any other format makes
        // LocalDate.parse throw and fails the whole call. The night count is copied from the
        // response, not computed from the two dates.
        return apiV2.getRentableDateRanges(propertyId, year.toString()).rentableDateRanges
            .map { dateRangeV2 ->
                VacantDateRange(
                    startDate = LocalDate.parse(
                        dateRangeV2.startDate,
                        DateTimeFormatter.ISO_LOCAL_DATE
                    ),
                    endDate = LocalDate.parse(
                        dateRangeV2.endDate,
                        DateTimeFormatter.ISO_LOCAL_DATE
                    ),
                    numberNights = dateRangeV2.nights,
                )
            }
    }

    /**
     * Uses the same date and night mapping as the vacant list, adding the payout converted with
     * toInt.
     */
    override suspend fun getRentalYearRentedDetails(
        propertyId: String,
        year: Int
    ): List<RentalDateRange> {
        // The owner payout may be absent, and then ownerPayout stays null instead of
        // defaulting to zero. Dates must be ISO yyyy-MM-dd; one unparseable date throws and fails
        // the whole list.
        return apiV2.getOwnerPayouts(propertyId, year.toString()).ownerPayouts
            .map { dateRangeV2 ->
                RentalDateRange(
                    startDate = LocalDate.parse(
                        dateRangeV2.startDate,
                        DateTimeFormatter.ISO_LOCAL_DATE
                    ),
                    endDate = LocalDate.parse(
                        dateRangeV2.endDate,
                        DateTimeFormatter.ISO_LOCAL_DATE
                    ),
                    numberNights = dateRangeV2.nights,
                    ownerPayout = dateRangeV2.ownerPayout?.toInt(),
                )
            }
    }
}
