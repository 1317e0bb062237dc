/*
 * Holds one home's record as an immutable value, covering address, room counts, location, access
 * instructions, images, users, seasons and drafts, with no logic of its own.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

/**
 * Only _id, home_type, concierge and pets_allowed are non-null, so each instance needs them. All
 * other fields, lists included, may be null rather than empty, so callers must check them.
 */
data class HomeDTO(
    val _id: Int,
    val home_type: Int,
    val address_city: String?,
    val address_country: String?,
    val address_postal: String?,
    val address_state: String?,
    val address_street_1: String?,
    val address_street_2: String?,
    val bedrooms: Int?,
    val cleaning_options: List<CleaningOptionDTO>?,
    val concierge: ConciergeDTO,
    val door_instructions: List<InstructionDTO>?,
    val full_baths: Int?,
    val half_baths: Int?,
    val images: List<String>?,
    val latitude: Double?,
    val longitude: Double?,
    val locker_instructions: List<InstructionDTO>?,
    val name: String?,
    val ownership: List<OwnershipDTO>?,
    val parking: List<String>?,
    val pets_allowed: Boolean,
    val pet_policy: List<String>?,
    val primary_image: String?,
    val shares: Int?,
    val square_feet: Double?,
    val timezone: String?,
    val tz_offset_seconds: Double?,
    val users: List<HomeUserDTO>?,
    val wifi: WifiDTO?,
    val peak_seasons: List<PeakSeasonDTO>?,
    val check_in: String?,
    val check_out: String?,
    val flex: FlexMetaDTO?,
    val active_drafts: List<Int>?,
    val completed_drafts: List<Int>?
)
