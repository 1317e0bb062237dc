/*
 * Holds display labels for the contact form's name, email and phone fields.
 */
package com.calretix.ember.presentation.screens.contact_information.components

private object Strings {
    const val firstNameLabel = "First name"
    const val lastNameLabel = "Last name"
    const val emailLabel = "Email address"
    const val phoneLabel = "Phone number"
}
