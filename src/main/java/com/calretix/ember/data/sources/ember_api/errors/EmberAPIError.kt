/*
 * Base of the API error hierarchy, with a factory that picks a subtype from an HttpException's
 * status code.
 */
package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

sealed class EmberAPIError(cause: Throwable? = null) : Error(cause) {
    companion object {
        fun from(error: HttpException): EmberAPIError {
            val errorCode = error.code()

            // For example, 408 and 504 both give TimeoutError, while an unlisted code such as 502
            // gives UnknownError.
            return when (errorCode) {
                400 -> BadRequestError(error)
                401 -> UnauthorizedError(error)
                403 -> ForbiddenError(error)
                504, 408 -> TimeoutError(error)
                404 -> NotFoundError(error)
                409 -> ConflictError(error)
                500 -> InternalServerError(error)
                else -> UnknownError(error)
            }
        }
    }
}
