/*
 * Selects which label StayDateCard shows above the date.
 */
package com.calretix.ember.presentation.components.stay

enum class StayDateType {
    CHECK_IN, CHECK_OUT
}
