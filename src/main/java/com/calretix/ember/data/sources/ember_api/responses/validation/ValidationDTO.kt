/*
 * Server-side validation rules, split into holiday rules and stay rules.
 */
package com.calretix.ember.data.sources.ember_api.responses.validation

data class ValidationDTO (
    val Holiday: List<ValidationExpressionDTO>,
    val Stay: List<ValidationExpressionDTO>
)
