/*
 * Maps LockerDTO to Locker, turning a null number or code into an empty string.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.Locker

fun LockerDTO.toLocker() = Locker(
    num = num ?: "",
    code = code ?: ""
)
