// Stand-in for the backend's stay routes (StayAPI: list, fetch, create, edit, cancel) and the
// check-in/check-out checklists of StayChecklistAPI.
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.temporal.ChronoUnit

private const val CANCELLED = 1
private const val BOOKED = 2

private fun JsonObject.checkIn() = date(str("check_in")!!)
private fun JsonObject.checkOut() = date(str("check_out")!!)
private fun overlaps(aStart: LocalDate, aEnd: LocalDate, bStart: LocalDate, bEnd: LocalDate) = aStart < bEnd && bStart < aEnd

/** The checklist of [stay] of [type] ("check_in" or "check_out"), made from the home's template on first use. */
fun State.checklist(stay: JsonObject, type: String): JsonObject =
    checklists.find { it.str("stay_id") == stay.str("_id") && it.str("type") == type } ?: run {
        val template = home(stay.int("home_id")!!)!!.getAsJsonObject("checklist_templates").getAsJsonArray(type)
        obj("_id" to newId("checklist"), "stay_id" to stay.str("_id"), "home_id" to stay.int("home_id"), "type" to type,
            "status" to "not_started", "categories" to template.deepCopy()).also { checklists += it }
    }

private fun State.checklistStatus(stay: JsonObject): String {
    if (stay.int("status") == CANCELLED) return "not_in_stay"
    val t = today()
    val inDone = checklist(stay, "check_in").str("status") == "complete"
    val outDone = checklist(stay, "check_out").str("status") == "complete"
    return when {
        t < stay.checkIn() -> "not_in_stay"
        t == stay.checkIn() && !inDone -> "check_in_day"
        t < stay.checkOut() -> if (inDone) "in_stay" else "pending_check_in"
        t == stay.checkOut() && !outDone -> "check_out_day"
        t <= stay.checkOut().plusDays(7) && !outDone -> "pending_check_out"
        else -> "not_in_stay"
    }
}

/** The stay as the app's StayDTO reads it. */
fun stayDto(state: State, stay: JsonObject): JsonObject {
    val home = state.home(stay.int("home_id")!!)!!
    val option = home.objs("cleaning_options").find { it.int("type") == stay.int("clean_opt") }
    val nights = ChronoUnit.DAYS.between(stay.checkIn(), stay.checkOut()).toInt()
    val av = home.getAsJsonObject("availability")
    val holiday = av.objs("holidays").find { overlaps(stay.checkIn(), stay.checkOut(), date(it.str("start")!!), date(it.str("end")!!).plusDays(1)) }
    val season = av.objs("peak_seasons").find { overlaps(stay.checkIn(), stay.checkOut(), date(it.str("start")!!), date(it.str("end")!!).plusDays(1)) }
    val peakStays = season?.let { s ->
        state.stays.count { o ->
            o.int("home_id") == stay.int("home_id") && o.str("group_id") == stay.str("group_id") && o.int("status") != CANCELLED &&
                overlaps(o.checkIn(), o.checkOut(), date(s.str("start")!!), date(s.str("end")!!).plusDays(1))
        }
    }
    val cancelled = stay.int("status") == CANCELLED
    return obj(
        "_id" to stay.str("_id"), "check_in" to stay.str("check_in"), "check_out" to stay.str("check_out"),
        "clean_fee" to (option?.get("fee") ?: 0), "clean_opt" to stay.int("clean_opt"),
        "created_by" to stay.str("created_by"), "created_on" to stay.str("created_on"), "group_id" to stay.str("group_id"),
        "home_id" to stay.int("home_id"),
        "nights_counted" to if (cancelled) stay.objs("penalty_nights").count { it.bool("counts") == true } else nights,
        "status" to stay.int("status"), "checklist_status" to state.checklistStatus(stay),
        "stay_count" to if (cancelled) 0 else 1, "stay_nights" to nights, "pets_included" to stay.bool("pets_included"),
        "holiday" to holiday?.let { obj("name" to it.str("name"), "start" to it.str("start"), "end" to it.str("end")) },
        "peak_season" to season?.let { obj("_id" to it.str("_id"), "peak_stays" to peakStays) },
        "penalty_nights" to stay.get("penalty_nights"), "cancelled_by" to stay.str("cancelled_by"),
        "cancelled_on" to stay.str("cancelled_on"), "cleaning_option" to option,
    )
}

/** A stay of the caller's group; 404 for any other. */
private fun State.ownStay(call: Call): JsonObject {
    val stay = stays.find { it.str("_id") == call.param("stayID") }
    val home = stay?.let { home(it.int("home_id")!!) }
    if (stay == null || home == null || groupOf(call.user, home) != stay.str("group_id"))
        fail(404, "Stay not found", "You have no stay with id ${call.param("stayID")}.")
    return stay
}

/**
 * Checks and stores a stay of [group] in [home]: a new one when [stay] is null, else an edit of it.
 * Flex nights inside the stay are marked as a stay; nights it no longer covers return to rent.
 */
fun State.saveStay(
    account: Account, home: JsonObject, group: String, stay: JsonObject?,
    checkIn: LocalDate, checkOut: LocalDate, cleanOpt: Int, pets: Boolean,
): JsonObject {
    val homeID = home.int("_id")!!
    if (checkOut <= checkIn) fail(400, "Invalid dates", "Check out must be after check in.")
    if (checkIn < today() && (stay == null || checkIn != stay.checkIn())) fail(400, "Invalid check in", "Check in can't be in the past.")
    date(home.getAsJsonObject("availability").str("last_checkout_available")!!).let {
        if (checkOut > it) fail(400, "Invalid check out", "Check out must be on or before $it.")
    }
    if (home.objs("cleaning_options").none { it.int("type") == cleanOpt })
        fail(400, "Invalid cleaning option", "This home has no cleaning option $cleanOpt.")
    if (pets && home.bool("pets_allowed") != true) fail(400, "No pets", "This home doesn't allow pets.")
    stays.find { o -> o !== stay && o.int("home_id") == homeID && o.int("status") != CANCELLED && overlaps(checkIn, checkOut, o.checkIn(), o.checkOut()) }
        ?.let { fail(409, "Dates unavailable", "These dates overlap a stay from ${it.str("check_in")} to ${it.str("check_out")}.") }
    reservationsOf(homeID).find { overlaps(checkIn, checkOut, date(it.str("start")!!), date(it.str("end")!!)) }
        ?.let { fail(409, "Dates unavailable", "These dates are rented to guests.") }
    if (home.int("home_type") == 2) {
        val held = flexBlocksOf(homeID, group).flatMap { datesBetween(date(it.str("start")!!), date(it.str("end")!!)) }.toSet()
        if (!held.containsAll(datesBetween(checkIn, checkOut))) fail(400, "Outside your weeks", "A stay must lie inside weeks your group holds.")
    } else {
        val maxNights = restriction("max_nights_per_year", home, group) ?: 0
        val used = stays.filter { o -> o !== stay && o.int("home_id") == homeID && o.str("group_id") == group && o.int("status") != CANCELLED && o.checkIn().year == checkIn.year }
            .sumOf { ChronoUnit.DAYS.between(it.checkIn(), it.checkOut()).toInt() }
        val nights = ChronoUnit.DAYS.between(checkIn, checkOut).toInt()
        if (used + nights > maxNights)
            fail(400, "Night allowance", "This stay needs $nights nights; your group has ${maxNights - used} of $maxNights left in ${checkIn.year}.")
    }
    val saved = stay ?: obj(
        "_id" to newId("stay"), "home_id" to homeID, "group_id" to group, "created_by" to account.uid,
        "created_on" to now(), "status" to BOOKED, "penalty_nights" to null, "cancelled_by" to null, "cancelled_on" to null,
    ).also { stays += it }
    saved.addProperty("check_in", checkIn.toString())
    saved.addProperty("check_out", checkOut.toString())
    saved.addProperty("clean_opt", cleanOpt)
    saved.addProperty("pets_included", pets)
    markFlexNights(saved)
    return saved
}

/** Cancels [stay]; inside the last-minute window its nights count as penalty nights. */
private fun State.cancelStay(account: Account, stay: JsonObject) {
    if (stay.int("status") != BOOKED) fail(409, "Can't cancel", "Only a booked stay that hasn't started can be cancelled.")
    val threshold = restrictions.int("last_minute_threshold") ?: 0
    val late = ChronoUnit.DAYS.between(today(), stay.checkIn()) < threshold
    stay.addProperty("status", CANCELLED)
    stay.addProperty("cancelled_by", account.uid)
    stay.addProperty("cancelled_on", now())
    stay.add("penalty_nights", if (!late) null else arr(datesBetween(stay.checkIn(), stay.checkOut()).map { obj("date" to it.toString(), "counts" to true) }))
    markFlexNights(stay)
}

private fun checklistType(call: Call) = when (call.param("checklistType")) {
    "check-in", "check_in" -> "check_in"
    "check-out", "check_out" -> "check_out"
    else -> fail(404, "Checklist not found", "No checklist '${call.param("checklistType")}'.")
}

private fun State.openChecklist(call: Call): JsonObject {
    val list = checklist(ownStay(call), checklistType(call))
    if (list.str("status") == "complete") fail(409, "Checklist submitted", "This checklist is already complete.")
    return list
}

private fun JsonObject.category(id: String) = objs("categories").find { it.str("_id") == id }
    ?: fail(404, "Category not found", "No category $id in this checklist.")

private fun questionComplete(q: JsonObject): Boolean {
    val answer = q.get("answer")?.takeUnless { it.isJsonNull } ?: return false
    return when (q.str("type")) {
        "check" -> answer.asBoolean
        "yes_no" -> q.str("follow_up_question_answer")?.split("/")?.contains(answer.asString) != true || q.str("follow_up_answer") != null
        else -> true
    }
}

/** Stores an answer or a follow-up answer, whichever the body holds (both requests share the route). */
private fun State.answer(call: Call): JsonElement? {
    val list = openChecklist(call)
    val question = list.category(call.param("categoryID")).objs("questions").find { it.str("_id") == call.param("questionID") }
        ?: fail(404, "Question not found", "No question ${call.param("questionID")} in this category.")
    val body = call.body
    if (body.has("follow_up_answer")) {
        question.add("follow_up_answer", body.get("follow_up_answer"))
    } else {
        val a = body.get("answer")?.takeUnless { it.isJsonNull }
        val stored: JsonElement? = when (question.str("type")) {
            "rating" -> a?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber && it.asInt in 1..5 }
                ?.let { JsonPrimitive(it.asInt) } ?: a?.let { fail(400, "Invalid answer", "A rating is a number from 1 to 5.") }
            "check" -> a?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                ?: a?.let { fail(400, "Invalid answer", "A check answer is true or false.") }
            else -> a?.let {
                val s = if (it.isJsonPrimitive && it.asJsonPrimitive.isBoolean) (if (it.asBoolean) "yes" else "no") else it.asString.lowercase()
                if (s != "yes" && s != "no") fail(400, "Invalid answer", "Answer yes or no.")
                JsonPrimitive(s)
            }
        }
        question.add("answer", stored ?: com.google.gson.JsonNull.INSTANCE)
    }
    if (list.str("status") == "not_started") list.addProperty("status", "in_progress")
    return null
}

fun stayRoutes(state: State) = listOf(
    Route("GET", "/app/user/stays", Access.USER) { call ->
        arr(state.homesOf(call.user).flatMap { h ->
            val group = state.groupOf(call.user, h)
            state.stays.filter { it.int("home_id") == h.int("_id") && it.str("group_id") == group }
        }.sortedBy { it.str("check_in") }.map { stayDto(state, it) })
    },
    Route("GET", "/app/user/home/{homeID}/stays", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        arr(state.stays.filter { it.int("home_id") == home.int("_id") && it.str("group_id") == group }
            .sortedBy { it.str("check_in") }.map { stayDto(state, it) })
    },
    Route("POST", "/app/user/home/{homeID}/stays", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        val b = call.body
        val checkIn = b.str("check_in")?.let { runCatching { date(it) }.getOrNull() } ?: fail(400, "Invalid check in", "check_in must be yyyy-MM-dd.")
        val checkOut = b.str("check_out")?.let { runCatching { date(it) }.getOrNull() } ?: fail(400, "Invalid check out", "check_out must be yyyy-MM-dd.")
        val cleanOpt = b.int("clean_opt") ?: fail(400, "Invalid cleaning option", "clean_opt is required.")
        val stay = state.saveStay(call.user, home, group, null, checkIn, checkOut, cleanOpt, b.bool("pets_included") ?: false)
        obj("_id" to stay.str("_id"))
    },
    Route("GET", "/app/user/stay/{stayID}", Access.USER) { call -> stayDto(state, state.ownStay(call)) },
    Route("PUT", "/app/user/stay/{stayID}", Access.USER) { call ->
        val stay = state.ownStay(call)
        val b = call.body
        when (b.int("status")) {
            null, stay.int("status") -> Unit
            CANCELLED -> { state.cancelStay(call.user, stay); return@Route null }
            else -> fail(400, "Invalid status", "A stay's status can only be changed to cancelled.")
        }
        if (listOf("check_in", "check_out", "clean_opt", "pets_included").any { b.has(it) && !b.get(it).isJsonNull }) {
            if (stay.int("status") != BOOKED && (stay.int("status") != 3 || b.str("check_in")?.let(::date)?.equals(stay.checkIn()) == false))
                fail(409, "Can't edit", "Only a booked stay can be edited; a stay under way can only change its check out.")
            val home = state.home(stay.int("home_id")!!)!!
            state.saveStay(call.user, home, stay.str("group_id")!!, stay,
                b.str("check_in")?.let(::date) ?: stay.checkIn(), b.str("check_out")?.let(::date) ?: stay.checkOut(),
                b.int("clean_opt") ?: stay.int("clean_opt")!!, b.bool("pets_included") ?: stay.bool("pets_included") ?: false)
        }
        null
    },

    Route("GET", "/app/user/stay/{stayID}/{checklistType}", Access.USER) { call ->
        state.checklist(state.ownStay(call), checklistType(call)).copy().apply { remove("stay_id") }
    },
    Route("PUT", "/app/user/stay/{stayID}/{checklistType}/", Access.USER) { call ->
        val stay = state.ownStay(call)
        val list = state.openChecklist(call)
        when (val status = call.body.str("status")) {
            "not_started", "in_progress" -> list.addProperty("status", status)
            "complete" -> {
                val open = list.objs("categories").flatMap { it.objs("questions") }.count { !questionComplete(it) }
                if (open > 0) fail(400, "Checklist incomplete", "$open question(s) still need an answer.")
                if (list.str("type") == "check_out" && state.checklist(stay, "check_in").str("status") != "complete")
                    fail(409, "Check in first", "Complete the check-in checklist before the check-out checklist.")
                list.addProperty("status", "complete")
                if (stay.int("status") != CANCELLED) stay.addProperty("status", if (list.str("type") == "check_in") 3 else 4)
            }
            else -> fail(400, "Invalid status", "Unknown checklist status '$status'.")
        }
        null
    },
    Route("PUT", "/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/q/{questionID}/", Access.USER) { state.answer(it) },
    Route("POST", "/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/q/{questionID}/", Access.USER) { state.answer(it) },
    Route("POST", "/app/user/stay/{stayID}/{checklistType}/cat/{categoryID}/", Access.USER) { call ->
        val list = state.openChecklist(call)
        list.category(call.param("categoryID")).addProperty("comments", call.body.str("comments") ?: "")
        if (list.str("status") == "not_started") list.addProperty("status", "in_progress")
        null
    },
)
