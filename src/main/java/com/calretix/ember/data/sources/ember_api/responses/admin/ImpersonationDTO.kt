package com.calretix.ember.data.sources.ember_api.responses.admin

/**
 * The custom token that signs in as the impersonated owner.
 */
data class ImpersonationDTO(
    val token: String,
)
