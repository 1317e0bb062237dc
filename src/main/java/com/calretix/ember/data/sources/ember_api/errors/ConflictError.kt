/*
 * EmberAPIError subtype that EmberAPIError.from creates for HTTP 409 responses.
 */
package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

class ConflictError(exception: HttpException? = null) : EmberAPIError(exception)
