package com.calretix.ember.data.models.home

/**
 * One titled step of a home's door or locker instructions.
 */
data class Instruction(
    val title: String,
    val body: String,
)
