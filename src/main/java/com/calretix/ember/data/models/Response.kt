package com.calretix.ember.data.models

import kotlin.coroutines.cancellation.CancellationException

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(
        val message: String,
    ) : Response<Nothing>()

    companion object {
        suspend fun <T : Any> collect(fn: suspend () -> T): Response<T> {
            // Any throwable but cancellation becomes an Error response; cancellation reaches the
            // caller. A null message becomes empty.
            return try {
                Success(fn())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Error(e.message ?: "")
            }
        }
    }
}
