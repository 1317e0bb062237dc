/*
 * Models one workflow record for Moshi JSON mapping: the id, name, property, creation time and
 * admin output are required, and the rest may be left out.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime
import java.util.UUID

data class Workflow(
    @Json(name = "workflowId") val workflowId: UUID,
    @Json(name = "workflowName") val workflowName: String,
    @Json(name = "adminOutput") val adminOutput: Map<String, String>,
    @Json(name = "propertyId") val propertyId: String,
    @Json(name = "createdAt") val createdAt: OffsetDateTime,
    @Json(name = "displayTitle") val displayTitle: String? = null,
    @Json(name = "workflowStatus") val workflowStatus: String? = "pending",
    @Json(name = "lastError") val lastError: String? = null,
    @Json(name = "workflowSteps") val workflowSteps: List<WorkflowStep?>? = null
)
