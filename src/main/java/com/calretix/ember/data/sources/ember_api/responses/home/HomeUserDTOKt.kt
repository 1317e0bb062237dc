/*
 * Maps HomeUserDTO to HomeUser; missing names become empty strings, while the group ID stays
 * nullable.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.HomeUser

fun HomeUserDTO.toHomeUser(): HomeUser = HomeUser(
    id = _id,
    groupID = group_id,
    firstName = first_name ?: "",
    lastName = last_name ?: "",
)
