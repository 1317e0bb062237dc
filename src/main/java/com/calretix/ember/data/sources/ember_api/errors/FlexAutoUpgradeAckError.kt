/*
 * EmberAPIError subtype whose cause can be any Throwable, not only HttpException.
 */
package com.calretix.ember.data.sources.ember_api.errors

class FlexAutoUpgradeAckError(cause: Throwable? = null) : EmberAPIError(cause)
