/*
 * True when the list holds more than one option with this option's base type.
 */
@file:JvmName("CleaningOptionKt")

package com.calretix.ember.data.models.home

fun List<CleaningOption>.shouldShowDescription(option: CleaningOption): Boolean {
    return this.filter { it.baseType == option.baseType }.size > 1
}
