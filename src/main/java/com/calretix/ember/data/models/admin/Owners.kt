/*
 * Groups one Ownership together with a list of User records.
 */
package com.calretix.ember.data.models.admin

import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.home.Ownership

data class Owners(
    val ownership: Ownership,
    val users: List<User>
)
