/*
 * These list extensions summarise a run of nights and rewrite their settings: the getters read a
 * list's combined setting and stay, while copy and both update overloads build new lists with
 * mapped copies rather than editing the nights in place.
 */
@file:JvmName("NightKt")

package com.calretix.ember.data.models.flex.week.night

import com.calretix.ember.data.models.stay.Stay
import java.time.LocalDate

val List<Night>.setting: Setting?
    get() {
        val rentCount = this.count { it.setting == Setting.RENT }
        val stayCount = this.count { it.setting == Setting.STAY }

        // For example, two RENT nights and one STAY night give MIX; nights whose own setting is
        // MIX count toward neither, so a list of only those gives null.
        return when {
            rentCount > 0 && stayCount > 0 -> Setting.MIX
            rentCount > 0 -> Setting.RENT
            stayCount > 0 -> Setting.STAY
            else -> null
        }
    }

/**
 * Takes the first non-null stay ID in list order, so a list spanning two stays reports only the
 * one listed earlier.
 */
val List<Night>.stayID: String?
    get() = firstNotNullOfOrNull { it.stayID }

fun List<Night>.copy(setting: Setting, stayID: String? = null): List<Night> {
    return this.map { it.copy(setting = setting, stayID = stayID) }
}

fun List<Night>.update(stayID: String, checkIn: LocalDate, checkOut: LocalDate): List<Night> {
    return this.map { night ->
        when {
            // Dates from checkIn up to but excluding checkOut join the stay; free nights and this
            // stay's old nights outside that range revert to RENT, so moving a stay from nights
            // 1–2 to nights 2–3 frees night 1, while nights of other stays are left untouched.
            night.date >= checkIn && night.date < checkOut -> night.copy(setting = Setting.STAY, stayID = stayID)
            night.stayID == null || night.stayID == stayID -> night.copy(setting = Setting.RENT, stayID = null)
            else -> night
        }
    }
}

fun List<Night>.update(stays: List<Stay>): List<Night> {
    // Unlike the single-stay overload, a night outside every stay's range becomes RENT even if
    // another stay held it, and on overlapping ranges the first matching stay wins.
    return this.map { night ->
        stays.firstOrNull { stay -> night.date >= stay.checkIn && night.date < stay.checkOut }?.let { night.copy(setting = Setting.STAY, stayID = it.id) } ?: night.copy(setting = Setting.RENT, stayID = null)
    }
}
