// Stand-in for the maker's v2 SDK (com.selnonia.EmberClient, not to be had): the `Model` type that
// the first commit's UnionRequest and UnionResponse wrap, which the SDK's models don't hold.
package com.selnonia.EmberClient.models

/**
 * The value of a union's "model" field: one of several models, so any JSON value (Moshi reads an
 * object into a Map).
 */
typealias Model = Any
