package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

/**
 * Indicates that the requested operation took too long.
 *
 * This error will be raised when either a 408 Request Timeout or 504 Gateway Timeout responses are
 * returned.
 */
class TimeoutError(exception: HttpException? = null) : EmberAPIError(exception)
