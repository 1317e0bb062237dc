/*
 * Holds a home user's first and last name and an optional group ID, identified by a String id.
 */
package com.calretix.ember.data.models.home

import com.calretix.ember.common.Identifiable

data class HomeUser(
    override val id: String,
    val groupID: String?,
    val firstName: String,
    val lastName: String
) : Identifiable<String>
