/*
 * Supplies a Compose preview lambda showing the contact modal with sample details.
 */
package com.calretix.ember.presentation.modals.contact_concierge

import androidx.compose.runtime.Composable

val contactConciergeModalPreview = @Composable {
    ContactConciergeModal(phone = "5555555555", email = "owner@mail.example")
}
