/*
 * EmberAPIError subtype that EmberAPIError.from creates for HTTP 401 responses.
 */
package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

class UnauthorizedError(exception: HttpException? = null) : EmberAPIError(exception)
