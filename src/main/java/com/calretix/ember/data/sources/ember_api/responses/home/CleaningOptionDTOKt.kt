/*
 * Maps a cleaning option response to the model, or returns null when the response cannot be used.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.CleaningOption

fun CleaningOptionDTO.toCleaningOptionOrNull(): CleaningOption? {
    // An option is dropped when the fee is missing or when fromInt cannot map the type.
    val fee = this.fee ?: return null
    val type = CleaningOption.Type.fromInt(this.type) ?: return null
    // A missing or unmapped baseType falls back to the mapped type's own baseType.
    return CleaningOption(
        fee = fee,
        type = type,
        baseType = CleaningOption.Type.fromInt(this.baseType) ?: type.baseType,
        name = name,
        description = description,
        minBeds = minBeds,
        maxBeds = maxBeds
    )
}
