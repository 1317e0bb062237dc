package com.calretix.ember.common

import com.calretix.ember.common.FlexWeekNightSettingDisabledReason.ErrorReason
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason.Generic
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason.NightsInPastStayOption
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason.RentedNightsMixOption
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason.RentedNightsStayOption
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason.WeekInPast
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate

val String.Companion.rentedNightsDisabledTitle: String
        get() =
            "Rented nights"

val String.Companion.rentedNightsStayDisabledBody: String
        get() =
            "Since one or more nights are already rented, a full week (7-night) stay is no longer available."

val String.Companion.rentedNightsMixDisabledBody: String
        get() =
            "Since all rentable nights are booked, a ‘Mix’ stay is no longer available."

val String.Companion.nightsInPastDisabledTitle: String
    get() =
        "Past Nights"

val String.Companion.nightsInPastStayDisabledBody: String
    get() =
        "Since one or more nights are in the a past, a full week (7-night) stay is no longer available."

val String.Companion.weekInPastErrTitle: String
    get() =
        "Past Week"

val String.Companion.weekInPastErrBody:   String
    get() =
        "Weeks in the past are not able to be updated."

/**
 * Settings missing from the result are enabled. The map is empty when not loading and no check
 * below applies.
 */
fun flexWeekNightSettingsDisabledReasonMap(
    now: LocalDate,
    start: LocalDate,
    end: LocalDate,
    loading: Boolean,
    rentedNightsCount: Int,
    error: ClientError? = null
): Map<Setting, FlexWeekNightSettingDisabledReason> {
    // Later checks overwrite earlier ones, so order sets precedence: an error beats a past week,
    // which beats past or rented nights.
    val map = mutableMapOf<Setting, FlexWeekNightSettingDisabledReason>()

    // While loading, every setting is disabled with no message, and the other checks are skipped.
    if (loading) {
        Setting.values().forEach { setting ->
            map[setting] = Generic
        }
    } else {
        // Can't support a stay night for this week if it's already partially rented
        if (rentedNightsCount > 0) {
            map[Setting.STAY] = RentedNightsStayOption
        }

        // Can't support a mixed option for this week if all the nights are rented
        if (start.daysBetween(end) == rentedNightsCount) {
            map[Setting.MIX] = RentedNightsMixOption
        }

        // Can't support a stay night for this week if any of its nights are in the past
        if (start <= now) {
            map[Setting.STAY] = NightsInPastStayOption
        }

        // Can't support any night for this week if it's in the past
        if (end <= now) {
            Setting.values().forEach { setting ->
                map[setting] = WeekInPast
            }
        }

        // Can't support any night for this week if there is an error
        if (error != null) {
            Setting.values().forEach { setting ->
                map[setting] = ErrorReason(error)
            }
        }
    }

    return map
}
