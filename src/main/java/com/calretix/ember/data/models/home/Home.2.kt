package com.calretix.ember.data.models.home

val DEFAULT_CHECK_IN_TIME_OF_DAY = TimeOfDay(16, 0, 0)

val DEFAULT_CHECK_OUT_TIME_OF_DAY = TimeOfDay(11, 0, 0)

fun Home.getUserByID(userID: String) = users.find { it.id == userID }

fun Home.getOwnershipByGroupID(groupID: String) = ownership.find { it.id == groupID }

/**
 * Null when userID is null, the user is unknown, the user has no groupID, or no ownership has that
 * ID.
 */
fun Home.getOwnershipByUserID(userID: String?) =
    userID?.let(::getUserByID)?.groupID?.let(::getOwnershipByGroupID)

fun Home.getDoorCodeByUserID(userID: String) = getOwnershipByUserID(userID)?.doorCode

fun Home.getLockersByUserID(userID: String) = getOwnershipByUserID(userID)?.lockers

/**
 * With no matching ownership every option is returned, self-clean included; otherwise self-clean
 * is kept only if selfCleanEnabled.
 */
fun Home.availableCleaningOptionsByUserID(userID: String): List<CleaningOption> =
    getOwnershipByUserID(userID)?.let {
        if (it.selfCleanEnabled) {
            cleaningOptions
        } else {
            cleaningOptions.filter { it.baseType != CleaningOption.Type.SELF_CLEAN }
        }
    } ?: cleaningOptions
