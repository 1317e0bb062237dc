/*
 * Fetches drafts for one home and year inside an exponential-backoff scope until their editability
 * matches whether a draft group is running now, then refreshes home, weeks and wishes
 * concurrently. The staleness check in draftsNeedRefresh decides whether an attempt fails, and the
 * three follow-up refreshes run only after the drafts look current.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.common.exponentialBackoffCoroutineScope
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.domain.use_cases.home.RefreshHomeUseCase
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class RefreshDraftsAfterTimerEndUseCase
@Inject
constructor(
    private val refreshDraftsUseCase: RefreshDraftsUseCase,
    private val refreshHomeUseCase: RefreshHomeUseCase,
    private val refreshWeeksUseCase: RefreshWeeksUseCase,
    private val refreshWishesUseCase: RefreshWishesUseCase
) {
    suspend operator fun invoke(
        now: ZonedDateTime = ZonedDateTime.now(),
        homeID: Int,
        year: Int
    ) = @OptIn(ExperimentalTime::class)
    exponentialBackoffCoroutineScope(
        base = 1.5, maxBackoff = 1.minutes, maxAttempts = 10
    ) {
        try {
            val newEditableDrafts = refreshDraftsUseCase(homeID, year)
            // Throwing fails this attempt so the follow-up refreshes are skipped while the fetched
            // drafts still disagree with the clock.
            if (draftsNeedRefresh(now, newEditableDrafts)) throw IllegalStateException("Not updated yet")
            listOf(
                async { refreshHomeUseCase(homeID) },
                async { refreshWeeksUseCase(homeID, year) },
                async { refreshWishesUseCase(homeID, year) }
            ).awaitAll()
        } catch (t: Throwable) {
            // The message is printed and the same throwable is rethrown, so the backoff scope
            // still sees the failure.
            print(t.message)
            throw t
        }
    }

    // Stale while editability doesn't match whether a draft group is currently running
    private fun draftsNeedRefresh(now: ZonedDateTime, drafts: List<Draft>): Boolean {
        val draftRoundsNeedRefresh = drafts.any { draft ->
            draft.group.start <= now && now <= draft.group.end
        }

        val hasEditableDraft = drafts.any { it.isEditable }

        // Stale means editability and an active group disagree. An editable draft with a group
        // running now gives false, and an editable draft with none running gives true. With an
        // empty list both checks are false, so the result is false.
        return if (hasEditableDraft) {
            !draftRoundsNeedRefresh
        } else {
            draftRoundsNeedRefresh
        }
    }
}
