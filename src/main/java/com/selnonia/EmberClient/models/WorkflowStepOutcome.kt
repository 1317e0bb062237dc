/*
 * Lists how a workflow step ended, with each constant tied to the lowercase JSON string Moshi
 * reads and writes, plus helpers that convert to and from that string.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkflowStepOutcome(val value: String) {
    @Json(name = "completed")
    completed("completed"),

    @Json(name = "skipped")
    skipped("skipped"),

    @Json(name = "failed")
    failed("failed");

    override fun toString(): String = value

    companion object {
        /**
         * Returns null for any input that is not an outcome.
         */
        fun encode(data: Any?): String? = (data as? WorkflowStepOutcome)?.toString()
        /**
         * Matches without regard to case, so "FAILED" yields failed; null or an unknown string
         * yields null.
         */
        fun decode(data: Any?): WorkflowStepOutcome? {
            val input = data?.toString()?.lowercase()
            return WorkflowStepOutcome.values().firstOrNull { option -> option.toString().lowercase() == input || data == option }
        }
    }
}
