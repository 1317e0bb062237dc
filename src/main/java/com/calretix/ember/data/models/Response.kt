package com.calretix.ember.data.models

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(
        val message: String,
    ) : Response<Nothing>()

    companion object {
        suspend fun <T : Any> collect(fn: suspend () -> T): Response<T> {
            // Only kotlin.Error is caught; exceptions reach the caller. A null message becomes
            // empty.
            return try {
                Success(fn())
            } catch (e: kotlin.Error) {
                Error(e.message ?: "")
            }
        }
    }
}
