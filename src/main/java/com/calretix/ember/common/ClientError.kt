/*
 * Defines a user-facing Error with title and body text, plus a helper that wraps any other failure
 * of a suspending block in one.
 */
package com.calretix.ember.common

import kotlin.coroutines.cancellation.CancellationException

data class ClientError(
  val title: String = OopsTitle,
  val body: String,
  val additionalBody: String? = null,
  override val cause: Throwable? = null,
) : Error(title, cause) {
  companion object {
    suspend inline fun <T> wrapIfThrown(
      title: String = OopsTitle,
      body: String = "",
      additionalBody: String? = null,
      crossinline suspendFN: suspend () -> T,
    ): T = try {
      suspendFN()
    } catch (ce: ClientError) {
      // Existing ClientErrors and cancellations are rethrown unchanged, keeping inner messages and
      // coroutine cancellation intact.
      throw ce
    } catch (ce: CancellationException) {
      throw ce
    } catch (e: Throwable) {
      throw ClientError(
        title = title,
        body = body,
        additionalBody = additionalBody,
        cause = e,
      )
    }
  }
}
