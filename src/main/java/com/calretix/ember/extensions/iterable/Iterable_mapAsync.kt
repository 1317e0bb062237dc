/*
 * Runs fn on each element in its own async; coroutineScope returns only after all finish, so every
 * returned Deferred is already complete.
 */
package com.calretix.ember.extensions.iterable

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun<E, T> Iterable<E>.mapAsync(fn: suspend (E) -> T): List<Deferred<T>>
  = coroutineScope {
      map { async { fn(it) } }
   }
