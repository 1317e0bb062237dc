package com.calretix.ember.presentation.modals.contact_concierge

import androidx.compose.runtime.Composable

/**
 * Fixed sample values let the modal render without a navigation entry.
 */
val contactConciergeModalPreview = @Composable {
    ContactConciergeModal(phoneNumber = "5555555555", emailAddress = "owner@mail.example")
}
