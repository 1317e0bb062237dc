/*
 * Converts the holiday and stay rule lists of a ValidationDTO into the app's ValidationConf,
 * preserving their order.
 */
@file:JvmName("ValidationDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.validation

import com.calretix.ember.data.models.ValidationConf

fun ValidationDTO.toValidation(): ValidationConf {
    return ValidationConf(
        Holiday.map { it.toValidationExpression() },
        Stay.map { it.toValidationExpression() }
    )
}
