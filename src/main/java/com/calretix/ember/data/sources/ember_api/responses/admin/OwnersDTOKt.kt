/*
 * Converts an OwnersDTO into the Owners model by passing its ownership and each user through their
 * own converters.
 */
package com.calretix.ember.data.sources.ember_api.responses.admin

import com.calretix.ember.data.models.admin.Owners
import com.calretix.ember.data.sources.ember_api.responses.toUser
import com.calretix.ember.data.sources.ember_api.responses.home.toOwnership

fun OwnersDTO.toOwners(): Owners {
    return Owners(
        ownership.toOwnership(),
        users.map { it.toUser() }
    )
}
