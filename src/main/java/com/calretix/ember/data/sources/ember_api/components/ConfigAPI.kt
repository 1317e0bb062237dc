/*
 * Fetches the restriction and validation configuration. These are the only calls in the client
 * that carry no authorization header.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.responses.RestrictionsDTO
import com.calretix.ember.data.sources.ember_api.responses.validation.ValidationDTO

import retrofit2.http.GET

interface ConfigAPI {

    @GET("/app/config/restrictions")
    suspend fun getRestrictionsConf(): RestrictionsDTO

    @GET("/app/config/validation")
    suspend fun getValidationConf(): ValidationDTO
}
