package com.calretix.ember.data.sources.ember_api.responses.home

/**
 * A data model representing ownership details.
 * @property _id A unique identifier for Ownership.
 * @property lockers Collection of lockers assigned.
 * @property locker_num The number of a locker assigned.
 * @property locker_code The code to a locker linked to the one belonging to
 *           [locker_num].
 * @property shares The shares assigned to an owner of this model.
 * @property door_code An optional door code to access an assigned condo.
 * @property self_clean_enabled A flag indicating if self cleaning is possible.
 */
data class OwnershipDTO (
    val _id: String,
    val door_code: String? = null,
    val locker_code: String? = null,
    val locker_num: String? = null,
    val lockers: List<LockerDTO>? = listOf(),
    val self_clean_enabled: Boolean = false,
    val shares: List<Int>? = listOf(),
    val name: String? = null,
)
