package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.RestrictionsConf
import com.calretix.ember.data.models.ValidationConf

/**
 * ConfigRepository declares the calls for the config application data.
 */
interface ConfigRepository {

    /**
     * Neither call takes a home or user argument, so both configs come back unscoped.
     */
    suspend fun getRestrictionsConf(): RestrictionsConf
    suspend fun getValidationConf(): ValidationConf
}
