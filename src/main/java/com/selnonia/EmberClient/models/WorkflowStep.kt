/*
 * Models one named workflow step, with its status, an outcome that may be null, and a string map
 * of admin output.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class WorkflowStep(
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: WorkflowStepStatus,
    @Json(name = "outcome") val outcome: WorkflowStepOutcome?,
    @Json(name = "adminOutput") val adminOutput: Map<String, String>
)
