/*
 * EmberAPIError subtype that EmberAPIError.from creates for HTTP 400 responses.
 */
package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

class BadRequestError(exception: HttpException? = null) : EmberAPIError(exception)
