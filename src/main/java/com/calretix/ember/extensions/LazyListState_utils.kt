/*
 * Animates a lazy list to its first item; the scope overload launches this and returns the Job for
 * cancelling.
 */
package com.calretix.ember.extensions

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun LazyListState.scrollToTop() {
    return animateScrollToItem(0, 0)
}

fun LazyListState.scrollToTop(scope: CoroutineScope): Job {
    return scope.launch {
        scrollToTop()
    }
}
