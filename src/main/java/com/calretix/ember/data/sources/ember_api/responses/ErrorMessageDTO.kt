package com.calretix.ember.data.sources.ember_api.responses

/**
 * The body of a failed request that carries a message for the user.
 */
data class ErrorMessageDTO(
    val error: Message,
) {
    data class Message(
        val title: String,
        val body: String,
    )
}
