/*
 * Holds a concierge's contact details; the phone and email may be absent.
 */
package com.calretix.ember.data.models.home

data class Concierge(
    val name: String,
    val phone: String?,
    val email: String?
)
