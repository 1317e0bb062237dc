/*
 * Models a home with its address, policies, check-in rules and ownership groups, and builds
 * display strings for the address and check-in/out times in the home's own zone. Top-level helpers
 * find a user's ownership group by matching the user's groupID against ownership ids. They then
 * read that group's door code, lockers and cleaning permissions.
 */
package com.calretix.ember.data.models.home

import com.calretix.ember.common.Identifiable
import com.calretix.ember.extensions.time.format
import java.time.LocalDate
import java.time.ZoneId

data class Home(
    override val id: Int,
    val homeType: HomeType,
    val name: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val country: String,
    val primaryImage: String,
    val images: List<String>,
    val cleaningOptions: List<CleaningOption>,
    val timeZoneId: ZoneId,
    val concierge: Concierge?,
    val totalShares: Int,
    val users: List<HomeUser>,
    val ownership: List<Ownership>,

    /* OverView */
    val bedrooms: Int,
    val fullBaths: Int,
    val halfBaths: Int,
    val squareFeet: Double,

    /* home details */
    val doorInstructions: List<Instruction>,
    val lockerInstructions: List<Instruction>,
    val parkingDetails: List<String>,
    val petsAllowed: Boolean,
    val petPolicyDetails: List<String>,
    val wifiDetails: Wifi?,
    val latitude: Double?,
    val longitude: Double?,
    val peakSeasons: List<PeakSeason>?,
    val checkInTimeOfDay: TimeOfDay,
    val checkOutTimeOfDay: TimeOfDay,

    /* Flex */
    val flexMeta: FlexMeta?,
    val activeFlexDraftYears: List<Int>,
    val completedFlexDraftYears: List<Int>,
): Identifiable<Int> {
    val formattedAddress: String
        get() {
            // A blank second address line is dropped so no dangling comma appears, giving two
            // lines: street, then city, state and postal code.
            val lineOne = if (address2.isNotBlank())
                "$address1, $address2"
            else
                address1

            return "$lineOne\n$city, $state $postalCode"
        }

    private fun formatted(tod: TimeOfDay): String {
        // Today's date anchors the time so the zone abbreviation shows the offset in force now,
        // such as daylight versus standard time; a 16:00 check-in renders like "4:00pm" followed
        // by the zone name.
        val date = LocalDate.now()
        val time = date.atTimeOfDay(tod)
        val timeStr = time.format("h:mma").lowercase()

        val dateTime = time.atZone(timeZoneId)
        val tz = dateTime.format("z")

        return "$timeStr $tz"
    }

    val formattedCheckIn: String get() = formatted(checkInTimeOfDay)

    val formattedCheckOut: String get() = formatted(checkOutTimeOfDay)

    val checkingMeta: CheckingMeta
        get() = CheckingMeta(
            timeZoneId,
            checkInTimeOfDay,
            checkOutTimeOfDay,
        )
}

val DEFAULT_CHECK_IN_TIME_OF_DAY = TimeOfDay(16, 0, 0)

val DEFAULT_CHECK_OUT_TIME_OF_DAY = TimeOfDay(11, 0, 0)

fun Home.getUserByID(userID: String) = users.find { it.id == userID }

fun Home.getOwnershipByGroupID(groupID: String) = ownership.find { it.id == groupID }

/**
 * Yields null when userID is null, no user matches, the user has no group, or no ownership has
 * that group id; the door code and locker helpers inherit this.
 */
fun Home.getOwnershipByUserID(userID: String?) =
    userID?.let(::getUserByID)?.groupID?.let(::getOwnershipByGroupID)

fun Home.getDoorCodeByUserID(userID: String) = getOwnershipByUserID(userID)?.doorCode

fun Home.getLockersByUserID(userID: String) = getOwnershipByUserID(userID)?.lockers

fun Home.availableCleaningOptionsByUserID(userID: String): List<CleaningOption> =
    getOwnershipByUserID(userID)?.let {
        if (it.selfCleanEnabled) {
            cleaningOptions
        } else {
            cleaningOptions.filter { it.baseType != CleaningOption.Type.SELF_CLEAN }
        }
    } ?: cleaningOptions
