// Stand-in for the backend's home routes (HomeAPI: homes, access codes, availability, guides) and
// the rental details of FlexRentalAPI and ManagedRentalAPI.
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate

/** Keys of a seeded home that are the stand-in's own and not part of the app's HomeDTO. */
private val INTERNAL_HOME_KEYS = listOf("availability", "guides", "checklist_templates", "rentable")

/** The home as the app's HomeDTO reads it: owners' names from their accounts, draft years from the drafts. */
fun homeDto(state: State, home: JsonObject): JsonObject {
    val dto = home.copy()
    INTERNAL_HOME_KEYS.forEach { dto.remove(it) }
    dto.add("users", arr(home.objs("users").map { u ->
        val account = state.account(u.str("_id")!!)
        obj("_id" to u.str("_id"), "group_id" to u.str("group_id"), "first_name" to account?.firstName, "last_name" to account?.lastName)
    }))
    val drafts = state.drafts.filter { it.int("home_id") == home.int("_id") }
    dto.add("active_drafts", arr(drafts.filter { it.int("status") != 3 }.map { it.int("year") }))
    dto.add("completed_drafts", arr(drafts.filter { it.int("status") == 3 }.map { it.int("year") }))
    return dto
}

fun JsonObject.totalShares() = objs("ownership").sumOf { it.getAsJsonArray("shares")?.size() ?: 0 }
fun JsonObject.groupShares(group: String) =
    objs("ownership").find { it.str("_id") == group }?.getAsJsonArray("shares")?.size() ?: 0

/** A restriction of the config for this home's and this group's share counts. */
fun State.restriction(key: String, home: JsonObject, group: String): Int? =
    restrictions.getAsJsonObject(key)?.getAsJsonObject(home.totalShares().toString())?.int(home.groupShares(group).toString())

/**
 * Rental reservations of a home: each holds the nights from start (inclusive) to end (exclusive).
 * A reservation with a group_id is that group's (flex weeks); one without is the whole home's.
 * With [group], only the reservations that group shares in.
 */
fun State.reservationsOf(homeID: Int, group: String? = null) =
    reservations.filter { it.int("home_id") == homeID && (group == null || it.str("group_id") == null || it.str("group_id") == group) }

/** What [group] earns from [reservation]: its own payout, or its shares' part of a whole-home rental. */
fun ownerPayout(reservation: JsonObject, home: JsonObject, group: String): java.math.BigDecimal =
    reservation.get("owner_payout")?.asBigDecimal ?: reservation.get("gross").asBigDecimal
        .multiply(home.groupShares(group).toBigDecimal())
        .divide(maxOf(home.totalShares(), 1).toBigDecimal(), 2, java.math.RoundingMode.HALF_UP)
fun JsonObject.nightDates() = datesBetween(date(str("start")!!), date(str("end")!!))

/** Nights a home offers for rent: the seeded rentable spans and the flex nights set to rent. */
fun State.rentableNights(home: JsonObject, group: String?): Set<LocalDate> {
    val homeID = home.int("_id")!!
    val flex = nights.filter { n -> n.int("home_id") == homeID && n.int("type") == 1 && (group == null || n.str("group_id") == group) }
        .map { date(it.str("date")!!) }
    val stayNights = stays.filter { it.int("home_id") == homeID && it.int("status") != 1 }
        .flatMap { datesBetween(date(it.str("check_in")!!), date(it.str("check_out")!!)) }.toSet()
    return (home.objs("rentable").flatMap { it.nightDates() } - stayNights + flex).toSortedSet()
}

/** RentalYearMetaDTO per year, keyed by the year as a string. */
private fun rentalMeta(state: State, home: JsonObject, group: String): JsonObject {
    val reservations = state.reservationsOf(home.int("_id")!!, group)
    val rented = reservations.flatMap { it.nightDates() }.toSet()
    val rentable = state.rentableNights(home, group) + rented
    val result = JsonObject()
    rentable.map { it.year }.toSortedSet().forEach { year ->
        result.add(year.toString(), obj(
            "unrented_nights" to arr((rentable - rented).filter { it.year == year }.sorted().map { it.toString() }),
            "rented_nights" to arr(rented.filter { it.year == year }.sorted().map { it.toString() }),
            "rental_spans" to arr(reservations.filter { date(it.str("start")!!).year == year }
                .map { obj("start" to it.str("start"), "end" to it.str("end")) }),
        ))
    }
    return result
}

private fun window(type: Int, title: String, body: String, start: String, end: String, stayID: String?) = obj(
    "type" to type, "message" to obj("title" to title, "body" to body, "learn_more" to null),
    "start" to start, "end" to end, "stay_id" to stayID,
)

/** BookingAvailabilityConfDTO for the caller's group: the seeded config plus what the stays and rentals hold. */
private fun availability(state: State, home: JsonObject, group: String): JsonObject {
    val av = home.getAsJsonObject("availability")
    val homeID = home.int("_id")!!
    val stays = state.stays.filter { it.int("home_id") == homeID && it.int("status") != 1 }
    val windows = av.objs("unavailable_stay_windows").toMutableList()
    stays.forEach { s ->
        val own = s.str("group_id") == group
        windows += window(if (own) 1 else 2, if (own) "Your stay" else "Booked by another owner",
            if (own) "You already have a stay on these dates." else "Another owner has a stay on these dates.",
            s.str("check_in")!!, s.str("check_out")!!, s.str("_id"))
    }
    state.reservationsOf(homeID).forEach { r ->
        // The app adds the day of departure to a rental's end itself.
        windows += window(10, "Rented", "These nights are rented to guests.", r.str("start")!!,
            date(r.str("end")!!).minusDays(1).toString(), null)
    }
    val peakSeasons = av.objs("peak_seasons").map { season ->
        val copy = season.copy()
        copy.add("weeks", arr(season.objs("weeks").map { week ->
            val stay = stays.find { s -> s.str("check_in")!! < week.str("end")!! && s.str("check_out")!! > week.str("start")!! }
            week.copy().apply {
                addProperty("is_booked", stay != null)
                addProperty("stay_id", stay?.str("_id"))
                addProperty("group_id", stay?.str("group_id"))
            }
        }))
        copy
    }
    return obj(
        "holidays" to av.get("holidays"),
        "last_checkout_available" to av.str("last_checkout_available"),
        "max_nights" to state.restriction("max_nights_per_year", home, group),
        "nights_restrictions" to av.get("nights_restrictions"),
        "stays_available" to state.restriction("max_stays", home, group),
        "unvailable_stay_windows" to arr(windows),
        "peak_seasons" to arr(peakSeasons),
        "rented_nights" to arr(state.reservationsOf(homeID).flatMap { it.nightDates() }.sorted().map { it.toString() }),
    )
}

fun homeRoutes(state: State) = listOf(
    Route("GET", "/app/user/homes", Access.USER) { call -> arr(state.homesOf(call.user).map { homeDto(state, it) }) },
    Route("GET", "/app/user/home/{homeID}/access-code/", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        val code = home.objs("ownership").find { it.str("_id") == group }?.str("door_code")
        obj("door_code" to if (call.boolQuery("unmasked") == true) code else code?.replace(Regex("."), "*"))
    },
    Route("GET", "/app/user/home/{homeID}/availability", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        availability(state, home, group)
    },
    Route("GET", "/app/user/home/{homeID}/guides/", Access.USER) { call -> state.memberHome(call).first.get("guides") },
    Route("GET", "/app/user/flex/rental/home/{homeID}/detail/", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        if (home.int("home_type") != 2) fail(404, "Not a flex home", "Home ${home.int("_id")} is not a flex home.")
        rentalMeta(state, home, group)
    },
    Route("GET", "/app/user/managed/rental/home/{homeID}/detail/", Access.USER) { call ->
        val (home, group) = state.memberHome(call)
        if (home.int("home_type") != 3) fail(404, "Not a managed home", "Home ${home.int("_id")} is not a managed home.")
        rentalMeta(state, home, group)
    },
)
