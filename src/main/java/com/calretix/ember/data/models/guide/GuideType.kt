/*
 * Enumerates the kinds a guide can be, each with a stored integer.
 */
package com.calretix.ember.data.models.guide

/**
 * rawValue is always one above each constant's ordinal.
 */
enum class GuideType(val rawValue: Int) {
    HOME(1),
    SCHEDULING(2),
    OTHER(3)
}
