/*
 * Wraps one nullable home ID, so readers must handle its absence.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.modal

data class ParsedArgs(val homeID:Int?)
