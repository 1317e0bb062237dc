@file:JvmName("OwnershipDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.Locker
import com.calretix.ember.data.models.home.Ownership

/**
 * A mapper to the Ownership entity data class
 *
 * @return Ownership entity data class
 * */
fun OwnershipDTO.toOwnership(): Ownership {
    // Null lockers become an empty list.
    val lockers = this.lockers?.map { it.toLocker() }?: listOf()
    val lockerList = lockers.toMutableList()

    // The standalone pair goes after the listed lockers, and only when number and code are both
    // non-blank; a half-filled pair is dropped.
    if (!locker_num.isNullOrBlank() && locker_code?.isNotBlank() == true) {
        lockerList.add(Locker(locker_num, locker_code))
    }

    return Ownership(
        id = _id,
        shares = shares ?: listOf(),
        // TODO fix backend so we don't receive "null" instead of null
        doorCode = if (door_code != "null") door_code else null,
        lockers = lockerList,
        selfCleanEnabled = self_clean_enabled,
        name = name,
    )
}
