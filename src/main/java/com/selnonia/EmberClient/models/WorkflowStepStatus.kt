/*
 * Lists the stages a workflow step moves through, with each constant bound to its JSON string and
 * to loose string conversion through the companion helpers.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkflowStepStatus(val value: String) {
    @Json(name = "pending")
    pending("pending"),

    @Json(name = "running")
    running("running"),

    @Json(name = "finished")
    finished("finished");

    override fun toString(): String = value

    companion object {
        /**
         * Gives null when the input is not a status.
         */
        fun encode(data: Any?): String? = (data as? WorkflowStepStatus)?.toString()
        /**
         * Lowercases both sides, so "Running" yields running, while null or an unmatched value
         * returns null.
         */
        fun decode(data: Any?): WorkflowStepStatus? {
            val input = data?.toString()?.lowercase()
            return WorkflowStepStatus.values().firstOrNull { option -> option.toString().lowercase() == input || data == option }
        }
    }
}
