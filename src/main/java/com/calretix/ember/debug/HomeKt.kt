/*
 * Factory helpers that build a Home and its related users and ownerships with filled-in values, so
 * a caller overrides only what matters. createMockHome links its default user to its default
 * ownership by copying the ownership's id into the user's groupID. That id comes from a fresh
 * random UUID on each call, so two homes built with defaults do not share ownership or group ids.
 */
@file:JvmName("HomeKt")

package com.calretix.ember.debug

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Concierge
import com.calretix.ember.data.models.home.DEFAULT_CHECK_IN_TIME_OF_DAY
import com.calretix.ember.data.models.home.DEFAULT_CHECK_OUT_TIME_OF_DAY
import com.calretix.ember.data.models.home.FlexMeta
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Instruction
import com.calretix.ember.data.models.home.Locker
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.home.PeakSeason
import com.calretix.ember.data.models.home.TimeOfDay
import com.calretix.ember.data.models.home.Wifi
import java.time.ZoneId
import java.util.UUID

/**
 * The users default is evaluated after ownership and reads ownership.first().id. Passing an empty
 * ownership list without also passing users therefore throws NoSuchElementException. The two bare
 * nulls after wifiDetails fill, by position, the two Home parameters declared right after
 * wifiDetails. Other defaults: id -1, eight shares, the system default time zone, and two cleaning
 * options (pro clean at 100, self clean at 50), each with baseType equal to its type.
 */
fun createMockHome(
    id: Int = -1,
    homeType: HomeType = HomeType.LIMITED,
    name: String = "Home Name",
    totalShares: Int = 8,
    primaryImage: String = "https://storage.example/v0/b/sample-bucket/o/8%2F1a.jpeg?alt=media&token=<TOKEN>",
    images: List<String> = listOf(),
    ownership: List<Ownership> = listOf(createMockOwnership()),
    users: List<HomeUser> = listOf(createMockHomeUser(groupID = ownership.first().id)),
    cleaningOptions: List<CleaningOption> = listOf(
        CleaningOption(
            fee = 100F,
            type = CleaningOption.Type.PRO_CLEAN,
            baseType = CleaningOption.Type.PRO_CLEAN
        ),
        CleaningOption(
            fee = 50F,
            type = CleaningOption.Type.SELF_CLEAN,
            baseType = CleaningOption.Type.SELF_CLEAN
        ),
    ),
    concierge: Concierge = Concierge(
        name = "Jeeves Butler",
        phone = "(123) 456-7890",
        email = "jeeves@example.com"
    ),
    address1: String = "123 Fake Street",
    address2: String = "",
    city: String = "Lehi",
    state: String = "Utah",
    postalCode: String = "84043",
    country: String = "United States",
    timeZoneId: ZoneId = ZoneId.systemDefault(),
    wifiDetails: Wifi = Wifi (
        ssid = "HomeWifi",
        pass = "wifiP@55",
    ),
    petsAllowed: Boolean = false,
    petPolicyDetails: List<String> = listOf(),
    peakSeasons: List<PeakSeason> = listOf(),
    doorInstructions: List<Instruction> = listOf(),
    lockerInstructions: List<Instruction> = listOf(),
    parkingDetails: List<String> = listOf(),
    bedrooms: Int = 1,
    fullBaths: Int = 1,
    halfBaths: Int = 1,
    squareFeet: Double = 1000.0,
    checkInTimeOfDay: TimeOfDay = DEFAULT_CHECK_IN_TIME_OF_DAY,
    checkOutTimeOfDay: TimeOfDay = DEFAULT_CHECK_OUT_TIME_OF_DAY,
    flexMeta: FlexMeta? = null,
    activeFlexDraftYears: List<Int> = emptyList(),
    completedFlexDraftYears: List<Int> = emptyList()
) = Home(
    id = id,
    homeType = homeType,
    name = name,
    address1 = address1,
    address2 = address2,
    city = city,
    state = state,
    postalCode = postalCode,
    country = country,
    primaryImage = primaryImage,
    images = images,
    cleaningOptions = cleaningOptions,
    timeZoneId = timeZoneId,
    concierge = concierge,
    totalShares = totalShares,
    users = users,
    ownership = ownership,
    bedrooms = bedrooms,
    fullBaths = fullBaths,
    halfBaths = halfBaths,
    squareFeet = squareFeet,
    doorInstructions = doorInstructions,
    lockerInstructions = lockerInstructions,
    parkingDetails = parkingDetails,
    petsAllowed = petsAllowed,
    petPolicyDetails = petPolicyDetails,
    wifiDetails = wifiDetails,
    null,
    null,
    peakSeasons = peakSeasons,
    checkInTimeOfDay = checkInTimeOfDay,
    checkOutTimeOfDay = checkOutTimeOfDay,
    flexMeta = flexMeta,
    activeFlexDraftYears = activeFlexDraftYears,
    completedFlexDraftYears = completedFlexDraftYears
)

/**
 * The id is a new random UUID per call. groupID defaults to the fixed "group-1", which will not
 * match the random id that createMockOwnership gives an ownership, so a standalone user is
 * unlinked unless groupID is passed.
 */
fun createMockHomeUser(
    id: String = UUID.randomUUID().toString(),
    groupID: String? = "group-1",
    firstName: String = "Fake",
    lastName: String = "User"
) = HomeUser(
    id = id,
    groupID = groupID,
    firstName = firstName,
    lastName = lastName
)

/**
 * Each call gets a fresh random UUID id, holds share 1 only, and has no door code, no lockers and
 * self clean turned off.
 */
fun createMockOwnership(
    id: String = UUID.randomUUID().toString(),
    shares: List<Int> = listOf(1),
    doorCode: String? = null,
    lockers: List<Locker> = listOf(),
    selfCleanEnabled: Boolean = false
) = Ownership(
    id = id,
    shares = shares,
    doorCode = doorCode,
    lockers = lockers,
    selfCleanEnabled = selfCleanEnabled
)
