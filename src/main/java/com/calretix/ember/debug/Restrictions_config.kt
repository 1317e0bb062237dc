/*
 * Builds one RestrictionsConf from literal values only, taking no input and sharing no state, so
 * every call constructs it from the same numbers. The first six constructor arguments are nested
 * maps with outer keys 8 and 12, and the last three are plain integers.
 */
package com.calretix.ember.debug

import com.calretix.ember.data.models.HolidayRestriction
import com.calretix.ember.data.models.RestrictionsConf

/**
 * Every nested map has the same key sets: inner keys 1 to 4 under 8 and 1 to 6 under 12. A lookup
 * with any other outer or inner key finds no entry.
 */
fun createMockRestrictionsConf(): RestrictionsConf {
    // Most tables grow with the inner key and end level for both outer keys. The first grows by 45
    // per step under 8 and by 30 per step under 12, so both reach 180. The third grows by 6 and by
    // 4, so both reach 24. The second and fourth repeat their last value on the final two keys,
    // and the fifth is 30 throughout. Only inner key 1 passes true as the fourth
    // HolidayRestriction argument; the rest use its default.
    return RestrictionsConf(
        mapOf(
            8 to mapOf(
                1 to 45,
                2 to 90,
                3 to 135,
                4 to 180,
            ),
            12 to mapOf(
                1 to 30,
                2 to 60,
                3 to 90,
                4 to 120,
                5 to 150,
                6 to 180,
            ),
        ),
        mapOf(
            8 to mapOf(
                1 to 14,
                2 to 28,
                3 to 42,
                4 to 42,
            ),
            12 to mapOf(
                1 to 10,
                2 to 21,
                3 to 28,
                4 to 35,
                5 to 42,
                6 to 42,
            ),
        ),
        mapOf(
            8 to mapOf(
                1 to 6,
                2 to 12,
                3 to 18,
                4 to 24,
            ),
            12 to mapOf(
                1 to 4,
                2 to 8,
                3 to 12,
                4 to 16,
                5 to 20,
                6 to 24,
            ),
        ),
        mapOf(
            8 to mapOf(
                1 to 2,
                2 to 4,
                3 to 6,
                4 to 6,
            ),
            12 to mapOf(
                1 to 2,
                2 to 3,
                3 to 4,
                4 to 5,
                5 to 6,
                6 to 6,
            ),
        ),
        mapOf(
            8 to mapOf(
                1 to 30,
                2 to 30,
                3 to 30,
                4 to 30,
            ),
            12 to mapOf(
                1 to 30,
                2 to 30,
                3 to 30,
                4 to 30,
                5 to 30,
                6 to 30,
            ),
        ),
        mapOf(
            8 to mapOf(
                1 to HolidayRestriction(1, 1, 1, true),
                2 to HolidayRestriction(3, 2, 1),
                3 to HolidayRestriction(3, 3, 1),
                4 to HolidayRestriction(4, 4, 1),
            ),
            12 to mapOf(
                1 to HolidayRestriction(1, 1, 1, true),
                2 to HolidayRestriction(2, 2, 1),
                3 to HolidayRestriction(3, 3, 1),
                4 to HolidayRestriction(4, 4, 1),
                5 to HolidayRestriction(5, 5, 1),
                6 to HolidayRestriction(6, 6, 1),
            ),
        ),
        7,
        21,
        14,
    )
}
