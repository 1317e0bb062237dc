package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

/**
 * An [EmberAPIError] which indicates to the caller that a requested resource was not
 * found in the backend.
 */
class NotFoundError(exception: HttpException? = null) : EmberAPIError(exception)
