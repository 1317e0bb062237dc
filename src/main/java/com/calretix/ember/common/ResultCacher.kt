/*
 * Memoizes a function per input in a map that callers may supply and share.
 */
package com.calretix.ember.common

open class ResultCacher<in InputT, ResultT>(
    private val cache: MutableMap<InputT, ResultT> = mutableMapOf(),
    private val evaluator: (InputT) -> ResultT
) {
    /**
     * A stored null result counts as a miss and is recomputed.
     */
    operator fun invoke(input: InputT): ResultT =
        cache[input] ?: evaluator(input).also {
            cache[input] = it
        }
}
