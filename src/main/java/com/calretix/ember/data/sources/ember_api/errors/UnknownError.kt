package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

/**
 * Indicates an error from the backend which does not yet have an associated [EmberAPIError]
 * subtype.
 */
class UnknownError(exception: HttpException? = null) : EmberAPIError(exception)
