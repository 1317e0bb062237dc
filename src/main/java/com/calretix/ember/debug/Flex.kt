/*
 * Builds in-memory flex draft fixtures for debug use: blocks, weeks, wishes and whole drafts, with
 * random or next-Tuesday defaults and helpers that mark draft blocks as picked. Thin overloads
 * resolve their defaults from a block or draft and pass them to one full builder per model.
 * mockFlexDraftRepository wraps a draft in a FlexDraftRepository whose state is a history of
 * (reserved block ID, draft) steps; every call reads or replaces the last step, while preview and
 * change calls walk back through earlier ones. The last two functions turn nights into one Week
 * per containing block, and weeks into booked-self unavailable windows.
 */
package com.calretix.ember.debug

import com.calretix.ember.common.find
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.DraftID
import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.group.Flow
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.copy
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.home.getOwnershipByGroupID
import com.calretix.ember.data.repositories.ember.components.FlexDraftRepository
import com.calretix.ember.data.sources.ember_api.errors.FlexDraftBlockChangeAckError
import com.calretix.ember.extensions.time.datesBetween
import kotlinx.coroutines.delay
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.UUID
import kotlin.random.Random

/**
 * Copies only id, start, end and rank from the draft block; pick number, status, group and other
 * selection fields are not carried over.
 */
fun createMockFlexBlock(
    block: com.calretix.ember.data.models.flex.draft.block.Block
) = createMockFlexBlock(block.id, block.start, block.end, block.rank)

/**
 * TemporalAdjusters.next gives the next Tuesday strictly after today, so even on a Tuesday the
 * start is a week ahead; the random rank falls in 1..51 because nextInt's upper bound is
 * exclusive.
 */
fun createMockFlexBlock(
    id: Int = Random.nextInt(),
    start: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)),
    end: LocalDate = start.plusWeeks(1),
    rank: Int = Random.nextInt(1, 52)
) = com.calretix.ember.data.models.flex.Block(
    id = id,
    start = start,
    end = end,
    rank = rank
)

/**
 * The group falls back from the block's own groupID to the home's first ownership, so a home with
 * no ownerships throws when neither is given; a null block autoUpgrade becomes false.
 */
fun createMockFlexWeek(
    home: Home = createMockHome(),
    block: Block,
    groupID: String = block.groupID ?: home.ownership.first().id,
    nights: List<Night> = block.start.datesBetween(block.end, false).map {
        // Every default night starts as MIX with a null third field, so nightsSetting in the built
        // Week resolves to MIX unless nights are passed in.
        Night(it, Setting.MIX, null)
    }
) = createMockFlexWeek(
    home = home,
    groupID = groupID,
    year = block.start.year,
    blockID = block.id,
    start = block.start,
    end = block.end,
    rank = block.rank,
    pick = block.pickNumber,
    autoUpgrade = block.autoUpgrade ?: false,
    nights = nights
)

/**
 * Unlike the draft-block overload, this block type has no pick or auto-upgrade data, so both are
 * taken as explicit parameters.
 */
fun createMockFlexWeek(
    home: Home = createMockHome(),
    block: com.calretix.ember.data.models.flex.Block,
    groupID: String = home.ownership.first().id,
    pickNumber: Int? = null,
    autoUpgrade: Boolean = false,
    nights: List<Night> = block.start.datesBetween(block.end, false).map {
        Night(it, Setting.MIX, null)
    }
) = createMockFlexWeek(
    home = home,
    groupID = groupID,
    year = block.start.year,
    blockID = block.id,
    start = block.start,
    end = block.end,
    rank = block.rank,
    pick = pickNumber,
    autoUpgrade = autoUpgrade,
    nights = nights
)

/**
 * nightsSetting comes from the nights' combined setting and falls back to MIX when that setting is
 * null.
 */
fun createMockFlexWeek(
    home: Home = createMockHome(),
    groupID: String = home.ownership.first().id,
    year: Int = LocalDate.now().year,
    blockID: Int = Random.nextInt(),
    start: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)),
    end: LocalDate = start.plusWeeks(1),
    rank: Int = Random.nextInt(1, 52),
    pick: Int? = null,
    autoUpgrade: Boolean = false,
    nights: List<Night> = start.datesBetween(end, false).map {
        Night(it, Setting.MIX, null)
    }
) = Week(
    id = WeekID(
        homeID = home.id,
        year = year,
        blockID = blockID
    ),
    groupID = groupID,
    start = start,
    end = end,
    nightsSetting = nights.setting ?: Setting.MIX,
    rank = rank,
    pick = pick,
    autoUpgrade = autoUpgrade,
    nights = nights
)

/**
 * homeID, year and draftPosition are taken from the draft, so the wish is tied to that draft's
 * home, year and position.
 */
fun createMockFlexWish(
    id: String = "wish-${Random.nextInt()}",
    draft: Draft,
    status: Status = Status.OPEN,
    targetBlockID: Int,
    offerBlockIDs: List<Int> = emptyList(),
    acceptedBlockID: Int? = null
) = createMockFlexWish(
    id = id,
    homeID = draft.homeID,
    year = draft.year,
    status = status,
    targetBlockID = targetBlockID,
    offerBlockIDs = offerBlockIDs,
    draftPosition = draft.position,
    acceptedBlockID = acceptedBlockID
)

/**
 * homeID defaults to -1, so a wish built without a home does not match any home ID the other
 * builders take from a Home.
 */
fun createMockFlexWish(
    id: String = "wish-${Random.nextInt()}",
    homeID: Int = -1,
    year: Int = LocalDate.now().year,
    status: Status = Status.OPEN,
    targetBlockID: Int,
    offerBlockIDs: List<Int> = emptyList(),
    draftPosition: Int? = null,
    acceptedBlockID: Int? = null
) = Wish(
    id = id,
    homeID = homeID,
    year = year,
    status = status,
    targetBlockID = targetBlockID,
    offerBlockIDs = offerBlockIDs,
    draftPosition = draftPosition,
    acceptedBlockID = acceptedBlockID
)

/**
 * Builds consecutive weekly blocks; for count 3 the ids are 0, 1, 2, starts are start, +1 week and
 * +2 weeks, and ranks are 1, 2, 3. A count of 0 gives an empty list.
 */
fun createMockFlexDraftBlocks(
    count: Int = 6,
    start: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
) = (0..<count).map {
    createMockFlexDraftBlock(id = it, start = start.plusWeeks(it.toLong()), rank = it + 1)
}

/**
 * The end is always seven days after start, and every selection field is null, so the block counts
 * as unpicked for reserveBlock and mockSelectAllPicks.
 */
fun createMockFlexDraftBlock(
    id: Int = Random.nextInt(),
    start: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)),
    rank: Int = Random.nextInt(1, 52),
    pickNumber: Int? = null,
    status: com.calretix.ember.data.models.flex.draft.block.Status = com.calretix.ember.data.models.flex.draft.block.Status.AVAILABLE,
) = com.calretix.ember.data.models.flex.draft.block.Block(
    id = id,
    start = start,
    end = start.plusDays(7),
    rank = rank,
    status = status,
    autoDraft = null,
    draftRound = null,
    groupID = null,
    pickNumber = pickNumber,
    autoUpgrade = null,
    wishID = null,
    updatedBy = null,
    updatedOn = null
)

/**
 * Without a group ID on the user, a fresh ownership is made; with one, the home's ownership for
 * that ID is used, or a new one with that ID.
 */
fun createMockFlexDraft(
    home: Home = createMockHome(),
    homeUser: HomeUser = home.users.first(),
    ownership: Ownership = homeUser.groupID?.let {
        home.getOwnershipByGroupID(it) ?: createMockOwnership(id = it)
    } ?: createMockOwnership(),
    position: Int = 1,
    status: com.calretix.ember.data.models.flex.draft.Status = com.calretix.ember.data.models.flex.draft.Status.ACTIVE,
    isEditable: Boolean = true,
    weekStart: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)),
    weekEnd: LocalDate = weekStart.plusWeeks(52),
    year: Int = weekStart.year,
    groupPosition: Int = position,
    groupStart: ZonedDateTime = ZonedDateTime.now(),
    groupEnd: ZonedDateTime = groupStart.plusDays(1),
    groupFlow: Flow = Flow(),
    groupRating: Int? = null,
    groupComments: String? = null
) = mutableListOf(weekStart).apply {
    // The loop adds weeks while the last date is before weekEnd, so the first date at or after
    // weekEnd is kept; the default 52-week span gives 53 dates. After shuffling, ids and ranks
    // follow the shuffled order, so rank does not follow date.
    while (last() < weekEnd) add(last().plusWeeks(1))
}.shuffled().mapIndexed { index, date ->
    createMockFlexDraftBlock(
        id = index,
        start = date,
        rank = index + 1
    )
}.let { blocks ->
    (1..<blocks.size).asSequence().chunked(
        home.totalShares
    ).mapIndexed { index, indices ->
        when(index % 2) {
            // Pick numbers 1..blocks.size-1 are chunked by totalShares (which must be positive for
            // chunked), and odd chunks are reversed into a snake order; each chunk gives the entry
            // at position-1. With 4 shares and position 2, chunks [1..4] and [8,7,6,5] give picks
            // 2 and 7; shorter chunks are skipped.
            0 -> indices
            else -> indices.reversed()
        }
    }.mapNotNull { it.getOrNull(position-1) }.map { PickOrder(it, ownership.id, position) }.sortedBy { it.id }.toList().let { order ->
        Draft(
            id = DraftID(
                homeID = home.id,
                year = year,
                position = position
            ),
            status = status,
            isEditable = isEditable,
            start = weekStart,
            end = weekEnd,
            group = com.calretix.ember.data.models.flex.draft.group.Group(
                id = ownership.id,
                start = groupStart,
                end = groupEnd,
                draftPosition = groupPosition,
                flow = groupFlow,
                rating = groupRating,
                comments = groupComments
            ),
            blocks = blocks,
            pickOrder = order
        )
    }
}

/**
 * updatedOn is today's date and updatedBy the user's id; draftRound defaults to -1 unless a caller
 * passes one.
 */
fun com.calretix.ember.data.models.flex.draft.block.Block.mockMarkDraftBlockAsSelected(
    draft: Draft,
    homeUser: HomeUser,
    pickNumber: Int,
    status: com.calretix.ember.data.models.flex.draft.block.Status = com.calretix.ember.data.models.flex.draft.block.Status.SELECTED,
    autoDraft: Boolean = false,
    autoUpgrade: Boolean = false,
    draftRound: Int = -1,
    wishID: String? = null,
) = copy(
    groupID = draft.group.id,
    updatedBy = homeUser.id,
    pickNumber = pickNumber,
    updatedOn = LocalDate.now(),
    autoDraft = autoDraft,
    autoUpgrade = autoUpgrade,
    draftRound = draftRound,
    status = status,
    wishID = wishID
)

/**
 * Uses the pick's id as the pick number and the group's draft position as the round, matching what
 * reserveBlock writes.
 */
fun com.calretix.ember.data.models.flex.draft.block.Block.mockMarkDraftBlockAsSelected(
    draft: Draft,
    homeUser: HomeUser,
    pick: PickOrder,
    status: com.calretix.ember.data.models.flex.draft.block.Status = com.calretix.ember.data.models.flex.draft.block.Status.SELECTED,
    autoDraft: Boolean = false,
    autoUpgrade: Boolean = false,
    wishID: String? = null
) = mockMarkDraftBlockAsSelected(
    draft = draft,
    homeUser = homeUser,
    pickNumber = pick.id,
    draftRound = draft.group.draftPosition,
    autoDraft = autoDraft,
    autoUpgrade = autoUpgrade,
    status = status,
    wishID = wishID,
)

/**
 * When pickOrder is null the let yields null and the draft is copied with blocks set to null.
 */
fun Draft.mockSelectAllPicks(
    homeUser: HomeUser
) = pickOrder?.let { picks ->
    val blocks = blocks?.toMutableList() ?: mutableListOf()
    // Each pick takes a random still-unpicked block; first throws NoSuchElementException once no
    // unpicked block is left, so there must be at least as many blocks as picks.
    picks.forEach { pick ->
        blocks.withIndex().shuffled().first {
            it.value.pickNumber == null
        }.also {
            // withIndex keeps the original list index, so the shuffled choice still writes back to
            // the right slot.
            blocks[it.index] = it.value.mockMarkDraftBlockAsSelected(
                draft = this,
                homeUser = homeUser,
                pick = pick
            )
        }
    }
    // The list returned here replaces the draft's blocks in the copy below.
    blocks
}.let { copy(blocks = it) }

fun mockFlexDraftRepository(
    home: Home,
    draft: Draft,
) =
    object : FlexDraftRepository {
        // Each entry pairs the block ID reserved at that step with the draft right after it; the
        // seed entry uses -1 and the starting draft, and the last entry is always the current
        // draft.
        var draftCache = mutableListOf<Pair<Int, Draft>>(-1 to draft)

        override suspend fun getDraftBlockRollbackPreview(
            homeID: Int,
            year: Int,
            blockID: Int
        ): Draft {
            // Every call waits one second before reading the cache.
            delay(1000)

            // The preview is the state right before the step that reserved the block
            val stepIndex = draftCache.indexOfFirst { it.first == blockID }
            // An index of 0 can only match the -1 seed entry, and -1 means no match; both throw,
            // since neither has an earlier step to return. With [(-1,d0),(5,d1),(9,d2)] and block
            // 9, the result is d1.
            if (stepIndex <= 0) throw Error("Block not found")
            return draftCache[stepIndex - 1].second
        }

        override suspend fun changeDraftBlock(
            homeID: Int,
            year: Int,
            oldBlockID: Int,
            newBlockID: Int,
            warningAck: Boolean?
        ): Draft {
            delay(1000)

            // The same rule as the preview: the old block must have been reserved by a step after
            // the seed.
            if (draftCache.indexOfFirst { it.first == oldBlockID } <= 0) throw Error("Block not found")

            // Find all draft step changes that took place after the target
            val step = draftCache
                .dropWhile { it.first != oldBlockID }
                .filter { it.first != oldBlockID }

            // Find the first step change that would break a rule
            val ignoredStep = step.find { (stepBlockID, stepDraft) ->
                stepDraft.blocks?.find(stepBlockID)?.let { block ->
                    val blockPickNumber = block.pickNumber
                    // A step conflicts when its block's pick number is greater than its rank; a
                    // missing block or null pick number counts as no conflict.
                    blockPickNumber != null && block.rank < blockPickNumber
                } ?: false
            }

            // Check that there is no conflicting change and that they've acknowledged
            // any associated warnings for the selected block
            if (ignoredStep != null && warningAck != true) {
                // The pick number is read again from the conflicting step's own draft, by block
                // id.
                val conflictingBlockPickNumber = ignoredStep.second.blocks?.find {
                    it.id == ignoredStep.first
                }?.pickNumber
                when(conflictingBlockPickNumber) {
                    // A conflict whose block cannot be found again is reported as an invalid step
                    // rather than an acknowledgement error.
                    null -> throw Error("Invalid step")
                    else -> throw FlexDraftBlockChangeAckError(
                        "Conflicting pick",
                        conflictingBlockPickNumber,
                        ignoredStep.first,
                        null
                    )
                }
            }

            // Remove all steps that came after the target
            draftCache.removeAll(step)

            // Remove the latest remaining step
            draftCache.removeLast()

            // Reserve the selected block
            reserveBlock(homeID, year, newBlockID)

            // Restore the later steps when none of them conflict
            if (ignoredStep == null) {
                // Later steps are reserved again on top of the new block, so the draft returned
                // includes the change.
                step.forEach { (stepBlockID, _) -> reserveBlock(homeID, year, stepBlockID) }
            }

            // With [(-1,d0),(5,d1),(9,d2)], changing 5 to 7 keeps only d0, reserves 7, then
            // reserves 9 again if no step conflicted. The cache is cut back before reserving, so a
            // reserve that throws leaves the later steps removed.
            return draftCache.last().second
        }

        // Fills every open pick of the current draft by reserving the lowest-ranked unpicked block
        // each time.
        override suspend fun autoSelectRemainingDraftBlocks(
            homeID: Int,
            year: Int
        ): Draft {
            // A pick is pending when no block in the current draft carries its id as pick number.
            val pendingCurrentPicks = draftCache.last().let { (_, pickDraft) ->
                pickDraft.pickOrder?.filter { pickOrder ->
                    pickDraft.blocks?.find { it.pickNumber == pickOrder.id } == null
                } ?: emptyList()
            }
            // The loop only sets how many reservations run; reserveBlock itself picks the lowest
            // open pick id for each one.
            pendingCurrentPicks.forEach { pick ->
                val blockID = draftCache.last().second.blocks?.filter {
                    it.pickNumber == null
                }?.minByOrNull { it.rank }?.id ?: throw Error("No block found")
                reserveBlock(homeID, year, blockID)
            }
            return draftCache.last().second
        }

        // Drops every step but the seed, which brings back the draft first passed to the
        // repository.
        override suspend fun restartDraft(
            homeID: Int,
            year: Int
        ): Draft {
            delay(1000)
            draftCache = mutableListOf(draftCache.first())
            return draftCache.last().second
        }

        // Auto-selects first, so the draft marked complete has every pick filled or the call has
        // thrown.
        override suspend fun finalizeDraft(
            homeID: Int,
            year: Int
        ) {
            autoSelectRemainingDraftBlocks(homeID, year)

            // Update draft status
            draftCache.removeLast()
                .run{
                    // The block ID key is kept, so rollback previews and changes can still find
                    // this step after completion.
                    first to second.copy(
                        status = com.calretix.ember.data.models.flex.draft.Status.COMPLETE,
                        isEditable = false
                    )
                }
                .also{ draftCache.add(it) }
        }

        // Replaces the last step in place rather than adding one, so flow changes are not separate
        // steps for rollback or change.
        override suspend fun updateDraft(
            homeID: Int,
            year: Int,
            position: Int,
            flowType: FlowType,
            flowStatus: FlowStatus
        ) {
            delay(1000)
            draftCache.removeLast().run {
                first to second.let { draft ->
                    draft.copy(
                        group = draft.group.let { group ->
                            group.copy(
                                flow = group.flow.let { flow ->
                                    when(flowType) {
                                        // The when is used as a value, so a new FlowType value
                                        // must get its own branch here before this compiles.
                                        FlowType.WISH -> flow.copy(wish = flowStatus)
                                        FlowType.WEEK_MIX -> flow.copy(weekMix = flowStatus)
                                        FlowType.AUTO_UPGRADE -> flow.copy(autoUpgrade = flowStatus)
                                    }
                                }
                            )
                        }
                    )
                }
            }.also { draftCache.add(it) }
        }

        // Rating and comments are both overwritten, so passing null clears them.
        override suspend fun updateDraft(
            homeID: Int,
            year: Int,
            position: Int,
            rating: Int?,
            comments: String?
        ) {
            delay(1000)
            draftCache.removeLast().run {
                first to second.let { draft ->
                    draft.copy(
                        group = draft.group.copy(
                            rating = rating,
                            comments = comments
                        )
                    )
                }
            }.also { draftCache.add(it) }
        }

        // The home and year arguments are not used; the repository only holds one draft history.
        override suspend fun getDrafts(homeID: Int, year: Int) = getDrafts()
        override suspend fun getDrafts(): List<Draft> {
            delay(1000)
            return listOf(draftCache.last().second)
        }

        // first throws NoSuchElementException when the current draft's id does not match all three
        // values.
        override suspend fun getDraft(homeID: Int, year: Int, position: Int) = getDrafts().first {
            it.id.homeID == homeID && it.id.year == year && it.id.position == position
        }

        // Adds a new step to the history; the home and year arguments do not affect which draft is
        // changed.
        override suspend fun reserveBlock(homeID: Int, year: Int, blockID: Int): Draft {
            delay(1000)
            val draft = draftCache.last().second
            val pickOrder = (draft.pickOrder ?: listOf())
                .sortedBy { it.id }
            // Picks are sorted by id, so the active pick is the lowest id with no block holding
            // it.
            val pickToProcess = pickOrder.indexOfFirst { pickOrder ->
                draft.blocks?.find { it.pickNumber == pickOrder.id } == null
            }
            // When every pick already has a block, no further reservation is accepted.
            if (pickToProcess < 0) throw Error("No active pick")

            val currentPick = pickOrder[pickToProcess]
            val nextPick = pickOrder.getOrNull(pickToProcess + 1)

            // The block must be present and still unpicked; a reserved or removed block throws.
            val currentBlock = draft.blocks?.firstOrNull {
                it.id == blockID && it.pickNumber == null
            } ?: throw Error("Block not found")

            // The selection is made by the home's first user, so the home must have at least one
            // user.
            val newBlocks = draft.blocks?.map {
                when(it.pickNumber == null && it.id == currentBlock.id) {
                    true -> it.mockMarkDraftBlockAsSelected(
                        draft = draft,
                        homeUser = home.users.first(),
                        pickNumber = currentPick.id,
                        draftRound = draft.group.draftPosition
                    )
                    else -> it
                }
            }?.let { newBlocks ->
                val count = newBlocks.count {
                    // Counts picked blocks whose rank is above their pick number.
                    it.pickNumber?.let { pickNumber -> it.rank > pickNumber } ?: false
                }
                // With no next pick the limit is Int.MAX_VALUE, so every unpicked block is
                // removed. Otherwise the limit is the next pick id minus that count: next pick 7
                // and count 1 give 6, dropping unpicked blocks ranked 1 to 5.
                val maxRank = when(nextPick) {
                    null -> Int.MAX_VALUE
                    else -> nextPick.id - count
                }
                newBlocks.filterNot {
                    it.pickNumber == null && it.rank < maxRank
                }
            }

            // The step is keyed by the reserved block ID; the preview and change lookups rely on
            // this key.
            draftCache.add(blockID to draft.copy(blocks = newBlocks))

            return draftCache.last().second
        }

    }

/**
 * Only nights whose date falls in one of the given blocks end up in a week; the rest are dropped.
 */
fun List<Night>.mockCalculateWeeks(
    blocks: List<Block>,
    home: Home,
    draft: Draft
) = splitIntoSegments().map { segment ->
    segment.copy(
        nights = segment.nights.copy(
            setting = segment.setting,
            stayID = when(segment.setting) {
                // STAY segments keep their stay ID or get a new random UUID shared by all nights
                // in that segment; other settings clear the ID.
                Setting.STAY -> segment.stayID ?: UUID.randomUUID().toString()
                else -> null
            }
        )
    )
}.fold(mutableMapOf<Int, List<Night>>()) { blockNights, segment ->
    segment.nights.forEach { night ->
        blocks.find{ it.contains(night.date) }?.let { block ->
            blockNights[block.id] = (blockNights[block.id] ?: emptyList()) + night
        }
    }
    // The same map is passed on through the whole fold, and mutableMapOf keeps insertion order, so
    // weeks come out in the order their blocks first get a night.
    blockNights
}.map { (blockID, weekNights) ->
    blocks.first { it.id == blockID }.let { block ->
        Week(
            id = WeekID(home.id, draft.year, blockID),
            groupID = draft.group.id,
            start = block.start,
            end = block.end,
            nightsSetting = weekNights.setting ?: Setting.MIX,
            rank = block.rank,
            pick = block.pickNumber,
            autoUpgrade = false,
            nights = weekNights.sortedBy { it.date }
        )
    }
}

/**
 * Each stay from the weeks' nights becomes one booked-self window with the stay's check-in,
 * check-out and stay ID.
 */
fun List<Week>.mockCalculateUnavailableWindows() = nights.splitIntoStays().map { segment ->
    createMockUnavailableWindow(
        UnavailableStayWindow.Type.BOOKED_SELF,
        segment.checkIn,
        segment.checkOut,
        stayID = segment.stayID
    )
}
