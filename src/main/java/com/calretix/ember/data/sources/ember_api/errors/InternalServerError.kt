/*
 * EmberAPIError subtype that EmberAPIError.from creates only for HTTP 500.
 */
package com.calretix.ember.data.sources.ember_api.errors

import retrofit2.HttpException

class InternalServerError(exception: HttpException? = null) : EmberAPIError(exception)
