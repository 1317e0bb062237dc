/*
 * Groups the contact screen's texts as compile-time constants in a private object, so only this
 * file can read them.
 */
package com.calretix.ember.presentation.screens.contact_information

private object Strings {
    const val title = "Contact information"
    /**
     * The state class writes these same texts as literals instead of reading them here.
     */
    const val firstNameInvalidError = "Please enter a valid first name"
    const val lastNameInvalidError = "Please enter a valid last name"
    const val phoneInvalidError = "Please enter a valid phone number"
    const val emailInvalidError = "Please enter a valid email address"
    const val saveBtn = "Save details"
    const val successTitle = "Contact information updated"
    const val successDesc = "Your contact information have been successfully updated"
    const val failedTitle = "Oops, something went wrong"
    const val failedBody = "Unable to update contact information, please try again."
}
