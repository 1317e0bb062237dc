package com.calretix.ember.common

import android.util.Patterns

/**
 * Validate the format for a standard email address
 * @receiver email
 * @return if valid @email format
 */
fun String.validateEmail(): Boolean {
    // matches() requires the whole string to fit the pattern, not just part of it.
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
