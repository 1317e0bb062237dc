/*
 * Raw API shape of a block, with start and end kept as unparsed strings.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex

data class BlockDTO(
    val _id: Int,
    val start: String,
    val end: String,
    val rank: Int,
)
