/*
 * Retries a suspending operation until it succeeds or the attempts run out, waiting an
 * exponentially growing, jittered delay after each failure, then rethrows the last error.
 */
package com.calretix.ember.common

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend inline fun <R> exponentialBackoffCoroutineScope(
  base: Double = 2.0,
  maxBackoff: Duration = 10.minutes,
  maxAttempts: Int = Int.MAX_VALUE,
  crossinline operation: suspend CoroutineScope.() -> R,
): R = coroutineScope {
  var lastException: Throwable? = null
  for (i in 1..min(maxAttempts, Int.MAX_VALUE - 1)) {
    try {
      return@coroutineScope operation()
    } catch (ex: Throwable) {
      lastException = ex
      val jitterDuration: Duration = Random.nextDouble(0.0, 1000.0).milliseconds
      // The wait is base^i seconds plus up to 1 s of jitter, so with base 2 attempt 3 waits 8 to 9
      // seconds.
      var backoffDuration: Duration = (base.pow(i) * 1000.0).milliseconds + jitterDuration
      if(backoffDuration > maxBackoff) {
        // Past the cap, the wait becomes maxBackoff minus the jitter, so it stays at or below
        // maxBackoff.
        backoffDuration = maxBackoff - jitterDuration
      }
      delay(backoffDuration)
    }
  }
  // Rethrow the last failure, if any attempt was made
  throw lastException ?: IllegalStateException("Max attempts exceeded")
}
