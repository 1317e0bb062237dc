package com.calretix.ember.data.sources.ember_api.errors

import com.calretix.ember.data.sources.ember_api.responses.FlexDraftBlockChangeAckErrorDTO
import com.calretix.ember.extensions.parseError
import retrofit2.HttpException

/**
 * Looks for one specific type of error in a [ConflictError]. There are other possible errors
 * related to the FlexDraftBlockChangeAck endpoint, but this is the only one which requires handling
 * beyond basic propagation of the error.
 */
class FlexDraftBlockChangeAckError(
    override val message: String?,
    val conflictingPickID: Int,
    val conflictingBlockID: Int,
    cause: Throwable?
) : EmberAPIError(cause) {
    companion object {
        /**
         * Returns null when the cause is not an HttpException or when parseError yields null, so
         * callers must handle null.
         */
        fun from(error: ConflictError) = (error.cause as? HttpException)?.let { httpErr ->
            parseError(httpErr, FlexDraftBlockChangeAckErrorDTO::class)?.let {
                // The original ConflictError is kept as the cause, so the HTTP response stays
                // reachable.
                FlexDraftBlockChangeAckError(it.error, it.conflicting_pick, it.conflicting_block_id, error)
            }
        }
    }
}
