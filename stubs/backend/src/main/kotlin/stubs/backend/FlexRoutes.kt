// Stand-in for the backend's flex routes: the draft (FlexDraftAPI), the weeks and their night
// settings (FlexWeekAPI), and the swap wishlist and auto-upgrades (FlexSwapAPI).
package stubs.backend

import com.google.gson.JsonObject

private const val AVAILABLE = 1
private const val SELECTED = 2
private const val LOCKED = 3
private const val DRAFT_ACTIVE = 2
private const val DRAFT_COMPLETE = 3
private val FLOW_VALUES = setOf("not_done", "skipped", "done")

private fun JsonObject.start() = date(str("start")!!)
private fun JsonObject.end() = date(str("end")!!)

/** Blocks of [homeID] that [group] holds, in every year. */
fun State.flexBlocksOf(homeID: Int, group: String) = drafts.filter { it.int("home_id") == homeID }
    .flatMap { it.objs("blocks") }.filter { it.str("group_id") == group && it.int("status") != AVAILABLE }

/** Marks the flex nights of [stay]'s home: its nights are a stay while it is booked, else rent. */
fun State.markFlexNights(stay: JsonObject) {
    val homeID = stay.int("home_id")
    nights.filter { it.int("home_id") == homeID && it.str("stay_id") == stay.str("_id") }.forEach {
        it.addProperty("type", 1); it.add("stay_id", null)
    }
    if (stay.int("status") == 1) return
    val dates = datesBetween(date(stay.str("check_in")!!), date(stay.str("check_out")!!)).map { it.toString() }.toSet()
    nights.filter { it.int("home_id") == homeID && it.str("date") in dates }.forEach {
        it.addProperty("type", 2); it.addProperty("stay_id", stay.str("_id"))
    }
}

private fun State.draft(call: Call): Pair<JsonObject, String> {
    val (home, group) = memberHome(call)
    val year = call.intParam("year")
    val draft = drafts.find { it.int("home_id") == home.int("_id") && it.int("year") == year }
        ?: fail(404, "Draft not found", "There is no draft for $year.")
    return draft to group
}

private fun JsonObject.groupById(id: String) = objs("groups").first { it.str("_id") == id }
private fun JsonObject.block(id: String) = objs("blocks").find { it.int("_id").toString() == id }
    ?: fail(404, "Block not found", "No block $id in this draft.")

private fun JsonObject.activePick() = objs("pick_order").firstOrNull { pick -> objs("blocks").none { it.int("pick_number") == pick.int("_id") } }

/** The draft as the app's DraftDTO reads it, seen by [viewer] at [group]'s position: the blocks still
 * available and that group's own, and that group's picks. */
private fun draftDto(draft: JsonObject, group: JsonObject, viewer: String) = obj(
    "_id" to obj("home_id" to draft.int("home_id"), "year" to draft.int("year")),
    "status" to draft.int("status"), "draft_start_date" to draft.str("draft_start_date"), "draft_end" to draft.str("draft_end"),
    "is_editable" to (draft.int("status") == DRAFT_ACTIVE && group.str("_id") == viewer && group.bool("finalized") != true),
    "group" to group.copy().apply { remove("finalized") },
    "blocks" to arr(draft.objs("blocks").filter { it.int("status") == AVAILABLE || it.str("group_id") == group.str("_id") }), "pick_order" to arr(draft.objs("pick_order").filter { it.str("group_id") == group.str("_id") }),
)

private fun JsonObject.ownDraftDto(group: String) = draftDto(this, groupById(group), group)

private fun State.requireTurnable(draft: JsonObject, group: String) {
    if (draft.int("status") != DRAFT_ACTIVE) fail(409, "Draft closed", "The draft isn't open.")
    if (draft.groupById(group).bool("finalized") == true) fail(409, "Draft finalized", "Your group has finalized its picks.")
}

/** Gives [block] to [group] at [pick]; its nights become rent nights of that group. */
private fun State.take(draft: JsonObject, block: JsonObject, group: String, pick: JsonObject, by: String, auto: Boolean) {
    block.addProperty("status", SELECTED)
    block.addProperty("group_id", group)
    block.addProperty("pick_number", pick.int("_id"))
    block.addProperty("draft_round", draft.objs("pick_order").filter { it.str("group_id") == group }.indexOf(pick) + 1)
    block.addProperty("auto_draft", auto)
    block.addProperty("updated_by", by)
    block.addProperty("updated_on", today().toString())
    addBlockNights(draft, block)
}

/** Adds the rent nights of a newly held [block]. */
fun State.addBlockNights(draft: JsonObject, block: JsonObject) = datesBetween(block.start(), block.end()).forEach { d ->
    nights += obj("home_id" to draft.int("home_id"), "year" to draft.int("year"), "date" to d.toString(), "type" to 1,
        "stay_id" to null, "group_id" to block.str("group_id"), "block_id" to block.int("_id"))
}

/** Frees [block]; with [upgrade], an auto-upgrading block may move into it. */
private fun State.release(draft: JsonObject, block: JsonObject, upgrade: Boolean = true) {
    if (nights.any { it.int("home_id") == draft.int("home_id") && it.int("block_id") == block.int("_id") && it.str("stay_id") != null })
        fail(409, "Week has a stay", "Cancel the stay in the week of ${block.str("start")} first.")
    nights.removeIf { it.int("home_id") == draft.int("home_id") && it.int("block_id") == block.int("_id") }
    // Open wishes that offered this week can no longer be granted.
    wishes.removeIf { w ->
        w.int("status") == 1 && w.int("home_id") == draft.int("home_id") && w.int("year") == draft.int("year") &&
            w.getAsJsonArray("offer_blocks").any { it.asInt == block.int("_id") }
    }
    listOf("group_id", "pick_number", "draft_round", "wish_id").forEach { block.add(it, null) }
    block.addProperty("status", AVAILABLE)
    block.addProperty("auto_upgrade", false)
    if (upgrade) autoUpgradeInto(draft, block)
}

/** A held block (of [from]) with auto-upgrade on and a worse rank than the free [block] moves into it (one step). */
private fun State.autoUpgradeInto(draft: JsonObject, block: JsonObject, from: List<JsonObject> = draft.objs("blocks")) {
    if (block.int("status") != AVAILABLE) return
    val candidate = from.filter { b ->
        b.int("status") == SELECTED && b.bool("auto_upgrade") == true && b.int("rank")!! > block.int("rank")!! &&
            nights.none { it.int("home_id") == draft.int("home_id") && it.int("block_id") == b.int("_id") && it.str("stay_id") != null }
    }.minByOrNull { it.int("pick_number")!! } ?: return
    val group = candidate.str("group_id")!!
    val pick = draft.objs("pick_order").first { it.int("_id") == candidate.int("pick_number") }
    upgradeHistory += obj("_id" to newId("upgrade"), "home_id" to draft.int("home_id"), "year" to draft.int("year"),
        "draft_step" to draft.objs("blocks").count { it.int("pick_number") != null }, "ts" to now(),
        "upgraded_from" to obj("_id" to candidate.int("_id"), "rank" to candidate.int("rank"), "pick_number" to pick.int("_id")),
        "upgraded_to" to obj("_id" to block.int("_id"), "rank" to block.int("rank"), "pick_number" to pick.int("_id")),
        "group_id" to group)
    release(draft, candidate, upgrade = false)
    take(draft, block, group, pick, "auto-upgrade", auto = true)
    block.addProperty("auto_upgrade", true)
}

/** The week of [block] as the app's WeekDTO reads it. */
private fun State.weekDto(draft: JsonObject, block: JsonObject): JsonObject {
    val byDate = nights.filter { it.int("home_id") == draft.int("home_id") && it.int("block_id") == block.int("_id") }.associateBy { it.str("date") }
    val weekNights = datesBetween(block.start(), block.end()).map { d ->
        val n = byDate[d.toString()]
        obj("date" to d.toString(), "type" to (n?.int("type") ?: 1), "stay_id" to n?.str("stay_id"))
    }
    val types = weekNights.map { it.int("type") }.toSet()
    return obj(
        "_id" to obj("home_id" to draft.int("home_id"), "year" to draft.int("year"), "block_id" to block.int("_id")),
        "group_id" to block.str("group_id"), "type" to (types.singleOrNull() ?: 3), "rank" to block.int("rank"),
        "start" to block.str("start"), "end" to block.str("end"), "nights" to arr(weekNights),
        "pick_number" to block.int("pick_number"), "auto_upgrade" to (block.bool("auto_upgrade") ?: false),
    )
}

private fun JsonObject.ownBlock(id: String, group: String) = block(id).takeIf { it.str("group_id") == group }
    ?: fail(404, "Week not found", "Your group doesn't hold block $id.")

private fun wishDto(w: JsonObject) = w.copy().apply { remove("group_id") }

/** Swaps the holders of two blocks (and their nights), keeping each block's place in the pick order with its new holder. */
private fun State.swap(draft: JsonObject, a: JsonObject, b: JsonObject) {
    listOf("group_id", "pick_number", "draft_round").forEach { k ->
        val t = a.get(k); a.add(k, b.get(k)); b.add(k, t)
    }
    nights.filter { it.int("home_id") == draft.int("home_id") && (it.int("block_id") == a.int("_id") || it.int("block_id") == b.int("_id")) }
        .forEach { it.addProperty("group_id", if (it.int("block_id") == a.int("_id")) a.str("group_id") else b.str("group_id")) }
}

fun flexRoutes(state: State) = listOf(
    Route("GET", "/app/user/flex/schedule/", Access.USER) { call ->
        arr(state.homesOf(call.user).flatMap { home ->
            val group = state.groupOf(call.user, home)!!
            state.drafts.filter { it.int("home_id") == home.int("_id") && it.objs("groups").any { g -> g.str("_id") == group } }
                .map { it.ownDraftDto(group) }
        })
    },
    Route("GET", "/app/user/flex/home/{homeID}/{year}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        arr(listOf(draft.ownDraftDto(group)))
    },
    Route("GET", "/app/user/flex/home/{homeID}/{year}/position/{position}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val at = draft.objs("groups").find { it.int("draft_position").toString() == call.param("position") }
            ?: fail(404, "Position not found", "No group drafts at position ${call.param("position")}.")
        draftDto(draft, at, group)
    },
    Route("PUT", "/app/user/flex/home/{homeID}/{year}/position/{position}/flow-status/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val g = draft.groupById(group)
        if (g.int("draft_position").toString() != call.param("position")) fail(403, "Not your position", "You can only change your own group's flow.")
        val flow = g.get("flow") as? JsonObject ?: JsonObject().also { g.add("flow", it) }
        listOf("wish", "auto_upgrade", "week_mix").forEach { k ->
            call.body.str(k)?.let { v ->
                if (v !in FLOW_VALUES) fail(400, "Invalid flow status", "'$v' is not a flow status.")
                flow.addProperty(k, v)
            }
        }
        null
    },
    Route("PUT", "/app/user/flex/home/{homeID}/{year}/position/{position}/rate/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val g = draft.groupById(group)
        if (g.int("draft_position").toString() != call.param("position")) fail(403, "Not your position", "You can only rate your own group's draft.")
        call.body.int("rating")?.let {
            if (it !in 1..5) fail(400, "Invalid rating", "A rating is from 1 to 5.")
            g.addProperty("rating", it)
        }
        call.body.str("comments")?.let { g.addProperty("comments", it) }
        null
    },
    Route("POST", "/app/user/flex/home/{homeID}/{year}/finalize/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        state.requireTurnable(draft, group)
        val missing = draft.objs("pick_order").count { p -> p.str("group_id") == group && draft.objs("blocks").none { it.int("pick_number") == p.int("_id") } }
        if (missing > 0) fail(409, "Picks missing", "Your group still has $missing pick(s) to make.")
        draft.groupById(group).addProperty("finalized", true)
        draft.objs("blocks").filter { it.str("group_id") == group }.forEach { it.addProperty("status", LOCKED) }
        if (draft.objs("groups").all { it.bool("finalized") == true }) draft.addProperty("status", DRAFT_COMPLETE)
        null
    },
    Route("PUT", "/app/user/flex/home/{homeID}/{year}/restart/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        state.requireTurnable(draft, group)
        val freed = draft.objs("blocks").filter { it.str("group_id") == group && it.int("status") == SELECTED }
        freed.forEach { state.release(draft, it, upgrade = false) }
        freed.forEach { state.autoUpgradeInto(draft, it) }
        draft.groupById(group).add("flow", null)
        draft.ownDraftDto(group)
    },
    Route("POST", "/app/user/flex/home/{homeID}/{year}/{blockID}/reserve/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        state.requireTurnable(draft, group)
        val pick = draft.activePick() ?: fail(409, "Draft done", "Every pick has been made.")
        if (pick.str("group_id") != group) fail(409, "Not your turn", "It's another owner's turn to pick.")
        val block = draft.block(call.param("blockID"))
        if (block.int("status") != AVAILABLE) fail(409, "Week taken", "The week of ${block.str("start")} is already taken.")
        state.take(draft, block, group, pick, call.user.uid, auto = false)
        draft.ownDraftDto(group)
    },
    Route("GET", "/app/user/flex/home/{homeID}/{year}/rollback-preview/{blockID}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val block = draft.ownBlock(call.param("blockID"), group)
        val from = block.int("pick_number")!!
        val preview = draft.deepCopy()
        preview.objs("blocks").filter { (it.int("pick_number") ?: 0) >= from }.forEach { b ->
            listOf("group_id", "pick_number", "draft_round").forEach { b.add(it, null) }
            b.addProperty("status", AVAILABLE)
        }
        preview.ownDraftDto(group)
    },
    Route("PUT", "/app/user/flex/home/{homeID}/{year}/{oldBlockID}/change/{newBlockID}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        state.requireTurnable(draft, group)
        val old = draft.ownBlock(call.param("oldBlockID"), group)
        if (old.int("status") != SELECTED) fail(409, "Week locked", "This pick can't be changed any more.")
        val new = draft.block(call.param("newBlockID"))
        if (new.int("status") != AVAILABLE) fail(409, "Week taken", "The week of ${new.str("start")} is already taken.")
        val pickNumber = old.int("pick_number")!!
        // Picks made after this one were made with the old week taken: changing it needs an acknowledgement.
        if (call.boolQuery("warning_acknowledged") != true && draft.objs("blocks").any { (it.int("pick_number") ?: 0) > pickNumber })
            throw HttpError(409, obj("error" to "Other owners have picked since you picked the week of ${old.str("start")}. Confirm to give it up.",
                "conflicting_pick" to pickNumber, "conflicting_block_id" to old.int("_id")))
        val pick = draft.objs("pick_order").first { it.int("_id") == pickNumber }
        state.release(draft, old, upgrade = false)
        state.take(draft, new, group, pick, call.user.uid, auto = false)
        state.autoUpgradeInto(draft, old)
        draft.ownDraftDto(group)
    },
    Route("POST", "/app/user/flex/home/{homeID}/{year}/auto/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        state.requireTurnable(draft, group)
        draft.objs("pick_order").filter { p -> p.str("group_id") == group && draft.objs("blocks").none { it.int("pick_number") == p.int("_id") } }
            .forEach { pick ->
                val best = draft.objs("blocks").filter { it.int("status") == AVAILABLE }.minByOrNull { it.int("rank")!! }
                    ?: fail(409, "No weeks left", "There are no weeks left to pick.")
                state.take(draft, best, group, pick, call.user.uid, auto = true)
            }
        draft.ownDraftDto(group)
    },

    Route("GET", "/app/user/flex/week/home/{homeID}/{year}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        arr(draft.objs("blocks").filter { it.str("group_id") == group }.sortedBy { it.str("start") }.map { state.weekDto(draft, it) })
    },
    Route("GET", "/app/user/flex/week/home/{homeID}/{year}/{blockID}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        state.weekDto(draft, draft.ownBlock(call.param("blockID"), group))
    },
    Route("POST", "/app/user/flex/week/home/{homeID}/{year}/bulk/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val home = state.home(draft.int("home_id")!!)!!
        val homeID = home.int("_id")
        val backup = state.stays.map { it.deepCopy() } to state.nights.map { it.deepCopy() }
        try {
            val segments = call.body.objs("night_segments")
            val touched = mutableSetOf<Int>()
            val saved = mutableListOf<JsonObject>()
            fun nightOf(d: String) = state.nights.find { it.int("home_id") == homeID && it.str("date") == d && it.str("group_id") == group }
                ?: fail(400, "Outside your weeks", "Your group holds no week with the night of $d.")
            val stayNightIds = segments.flatMap { it.objs("nights") }.mapNotNull { nightOf(it.str("date")!!).also { n -> touched += n.int("block_id")!! }.str("stay_id") }.toSet()
            val plans = segments.filter { it.int("clean_opt") != null }.map { seg ->
                val dates = seg.objs("nights").map { date(it.str("date")!!) }.sorted()
                if (dates.isEmpty()) fail(400, "Empty segment", "A stay segment needs at least one night.")
                val existing = dates.firstNotNullOfOrNull { nightOf(it.toString()).str("stay_id") }
                Triple(dates, seg.int("clean_opt")!!, existing)
            }
            // Stays no longer named by any stay segment are cancelled; nights set to rent are freed.
            (stayNightIds - plans.mapNotNull { it.third }.toSet()).forEach { id ->
                state.stays.find { it.str("_id") == id }?.let {
                    it.addProperty("status", 1); it.addProperty("cancelled_by", call.user.uid); it.addProperty("cancelled_on", now())
                    state.markFlexNights(it)
                }
            }
            segments.filter { it.int("clean_opt") == null }.flatMap { it.objs("nights") }.forEach { n ->
                nightOf(n.str("date")!!).apply { addProperty("type", n.int("type") ?: 1); if (n.int("type") != 2) add("stay_id", null) }
            }
            plans.forEach { (dates, cleanOpt, existing) ->
                val stay = existing?.let { id -> state.stays.find { it.str("_id") == id } }
                saved += state.saveStay(call.user, home, group, stay, dates.first(), dates.last().plusDays(1), cleanOpt,
                    stay?.bool("pets_included") ?: false)
            }
            obj("weeks" to arr(touched.map { id -> state.weekDto(draft, draft.block(id.toString())) }),
                "stays" to arr(saved.map { obj("_id" to it.str("_id")) }))
        } catch (e: HttpError) {
            state.stays.clear(); state.stays += backup.first
            state.nights.clear(); state.nights += backup.second
            throw e
        }
    },

    Route("GET", "/app/user/swap/wishlist/{homeID}/{year}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        arr(state.wishes.filter { it.int("home_id") == draft.int("home_id") && it.int("year") == draft.int("year") && it.str("group_id") == group }.map(::wishDto))
    },
    Route("POST", "/app/user/swap/wishlist/{homeID}/{year}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val target = draft.block(call.body.int("target_block")?.toString() ?: fail(400, "Invalid wish", "target_block is required."))
        if (target.str("group_id") == group) fail(400, "Invalid wish", "Your group already holds that week.")
        val offers = call.body.getAsJsonArray("offer_blocks")?.map { draft.ownBlock(it.asInt.toString(), group) } ?: emptyList()
        if (offers.isEmpty()) fail(400, "Invalid wish", "Offer at least one of your weeks.")
        // Posting an open wish's target again replaces its offers: the app edits a wish this way.
        val open = state.wishes.find { it.str("group_id") == group && it.int("target_block") == target.int("_id") && it.int("status") == 1 }
        val wish = open?.apply { add("offer_blocks", arr(offers.map { it.int("_id") })) }
            ?: obj("_id" to state.newId("wish"), "home_id" to draft.int("home_id"), "year" to draft.int("year"), "status" to 1,
                "target_block" to target.int("_id"), "offer_blocks" to arr(offers.map { it.int("_id") }),
                "draft_position" to draft.groupById(group).int("draft_position"), "accepted_block_id" to null, "group_id" to group)
        if (open == null) state.wishes += wish
        // A matching open wish of the target's holder (wanting one of the offered weeks for the target) grants both.
        val match = state.wishes.find { w ->
            w.int("status") == 1 && w.str("group_id") == target.str("group_id") && w.int("home_id") == draft.int("home_id") &&
                w.int("year") == draft.int("year") && offers.any { it.int("_id") == w.int("target_block") } &&
                w.getAsJsonArray("offer_blocks").any { it.asInt == target.int("_id") }
        }
        if (match != null) {
            val given = draft.block(match.int("target_block").toString())
            state.swap(draft, target, given)
            wish.addProperty("status", 2); wish.addProperty("accepted_block_id", given.int("_id"))
            match.addProperty("status", 2); match.addProperty("accepted_block_id", target.int("_id"))
        }
        obj("status" to wish.int("status"), "wish" to wishDto(wish))
    },
    Route("DELETE", "/app/user/swap/wishlist/{homeID}/{wishID}/", Access.USER) { call ->
        val (_, group) = state.memberHome(call)
        val wish = state.wishes.find { it.str("_id") == call.param("wishID") && it.str("group_id") == group }
            ?: fail(404, "Wish not found", "You have no wish ${call.param("wishID")}.")
        if (wish.int("status") != 1) fail(409, "Wish closed", "A granted wish can't be deleted.")
        state.wishes.remove(wish)
        null
    },
    Route("GET", "/app/user/swap/wishlist/{homeID}/{year}/blocks/", Access.USER) { call ->
        val (draft, _) = state.draft(call)
        arr(draft.objs("blocks").filter { it.str("group_id") != null }
            .map { obj("_id" to it.int("_id"), "start" to it.str("start"), "end" to it.str("end"), "rank" to it.int("rank")) })
    },
    Route("GET", "/app/user/swap/auto-upgrade/history/{homeID}/{year}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        arr(state.upgradeHistory.filter { it.int("home_id") == draft.int("home_id") && it.int("year") == draft.int("year") && it.str("group_id") == group }
            .map { it.copy().apply { remove("group_id") } })
    },
    Route("GET", "/app/user/swap/auto-upgrade/history/{homeID}/", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        arr(state.upgradeHistory.filter { it.int("home_id") == home.int("_id") && it.str("group_id") == group }
            .map { it.copy().apply { remove("group_id") } })
    },
    Route("PUT", "/app/user/swap/auto-upgrade/{homeID}/{year}/{blockID}/", Access.USER) { call ->
        val (draft, group) = state.draft(call)
        val block = draft.ownBlock(call.param("blockID"), group)
        val on = call.body.bool("auto_upgrade") ?: fail(400, "Invalid request", "auto_upgrade is required.")
        // While the draft is open, a better-ranked week free now is taken at once: that needs an acknowledgement.
        val best = draft.objs("blocks").filter { it.int("status") == AVAILABLE }.minByOrNull { it.int("rank")!! }
            ?.takeIf { on && draft.int("status") == DRAFT_ACTIVE && it.int("rank")!! < block.int("rank")!! }
        if (best != null && call.boolQuery("ack_auto_upgrade") != true)
            throw HttpError(409, obj("error" to "The week of ${best.str("start")} is ranked better and free now. Acknowledge to upgrade the week of ${block.str("start")} into it."))
        block.addProperty("auto_upgrade", on)
        best?.let { state.autoUpgradeInto(draft, it, listOf(block)) }
        null
    },
)
