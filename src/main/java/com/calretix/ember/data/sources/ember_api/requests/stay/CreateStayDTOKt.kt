/*
 * Builds a CreateStayDTO from LocalDate values by formatting both dates with the same
 * year-month-day pattern.
 */
@file:JvmName("CreateStayDTOKt")

package com.calretix.ember.data.sources.ember_api.requests.stay

import com.calretix.ember.extensions.time.format

import java.time.LocalDate

/**
 * Shares the data class's name, so callers pass dates where the constructor takes strings;
 * cleanOpt and petsIncluded pass through unchanged.
 */
fun CreateStayDTO(
    checkIn: LocalDate,
    checkOut: LocalDate,
    cleanOpt: Int,
    petsIncluded: Boolean?
) = CreateStayDTO(
    check_in = checkIn.format("yyyy-MM-dd"),
    check_out = checkOut.format("yyyy-MM-dd"),
    clean_opt = cleanOpt,
    pets_included = petsIncluded
)
