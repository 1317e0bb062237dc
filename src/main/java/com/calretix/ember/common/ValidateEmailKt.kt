package com.calretix.ember.common

import android.util.Patterns

/**
 * Validate the format for a standard email address
 * @param email
 * @return if valid @email format
 */
fun validateEmail(email: String): Boolean {
    // matches() requires the whole string to fit the pattern, not just part of it.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
