/*
 * Builds short text labels that summarise the nights of a stay.
 */
package com.calretix.ember.common

import com.calretix.ember.extensions.string.pluralize

/**
 * A numStays of zero reads as a last-minute stay instead of a count, and a false
 * includeStayDetails drops everything from the bullet on.
 */
fun String.Companion.formatPlannedStayNightsText(
    numNights: Int,
    numStays: Int,
    includeStayDetails: Boolean = true
): String =
    "$numNights night%{s}".pluralize(numNights) +
            (if (includeStayDetails)
                " • ${
                    if (numStays == 0) "last-minute stay"
                    else "$numStays planned stay%{s}".pluralize(numStays)
                }"
            else
                "")

/**
 * Always uses the hyphenated singular form, so 3 gives "3-night stay".
 */
fun String.Companion.formatManagedStayNightsText(numNights: Int): String =
    "$numNights-night stay"
