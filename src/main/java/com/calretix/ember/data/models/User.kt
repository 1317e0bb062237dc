/*
 * Models an account with sign-in details, contact fields and a role string that alone decides
 * admin status.
 */
package com.calretix.ember.data.models

import com.calretix.ember.common.Identifiable

data class User(
    override val id: String,
    val currentSignInIp: String = "",
    val currentSignInOn: String = "",
    val email: String,
    val firstName: String,
    val lastName: String,
    val primaryPhone: String? = null,
    val role: String = "",
    val signInCount: Int = 0,
): Identifiable<String> {
    /**
     * Computed once at construction, and an empty lastName still leaves a trailing space.
     */
    val name = listOf(firstName, lastName).joinToString(separator = " ")
    fun isAdmin(): Boolean {
        return role == "admin"
    }
}
