/*
 * Opens the privacy policy, terms and listings pages by passing constant URIs to the Compose
 * UriHandler.
 */
package com.calretix.ember.extensions

import androidx.compose.ui.platform.UriHandler

/**
 * Keeping these private means callers reach the pages only through the extensions below.
 */
private object Strings {
  const val privacyPolicyURI: String = "https://www.homeco.example/privacy-policy"
  const val tosURI: String = "https://www.homeco.example/terms-of-use"
  const val listingsURI: String = "https://www.homeco.example/homes"
}

fun UriHandler.openPrivacyPolicyURI(): Unit = openUri(Strings.privacyPolicyURI)
fun UriHandler.openTermsOfServiceURI(): Unit = openUri(Strings.tosURI)
fun UriHandler.openListingsURI(): Unit = openUri(Strings.listingsURI)
