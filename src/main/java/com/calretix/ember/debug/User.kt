/*
 * Builds a User by copying each named argument into the matching constructor parameter.
 */
package com.calretix.ember.debug

import com.calretix.ember.data.models.User

/**
 * The id defaults to the fixed string "user-1", not a random one, so two calls that rely on the
 * defaults produce users with the same id.
 */
fun createMockUser(
    id: String = "user-1",
    currentSignInIp: String = "",
    currentSignInOn: String = "",
    email: String = "fake@example.com",
    firstName: String = "Fake",
    lastName: String = "User",
    primaryPhone: String = "(123) 456-7890",
    role: String = "",
    signInCount: Int = 0
) = User(
    id = id,
    currentSignInIp = currentSignInIp,
    currentSignInOn = currentSignInOn,
    email = email,
    firstName = firstName,
    lastName = lastName,
    primaryPhone = primaryPhone,
    role = role,
    signInCount = signInCount
)
