/*
 * Converts an instruction DTO to the model, replacing a missing title or body with an empty
 * string.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.Instruction

fun InstructionDTO.toInstruction() = Instruction(
    title = title ?: "",
    body = body ?: "",
)
