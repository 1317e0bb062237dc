// Stand-in for the backend's v2 routes that the EmberApi stand-in calls: device registration and
// the rental year of a property (dashboard, rentable date ranges, owner payouts), under /v2.
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.temporal.ChronoUnit

private fun yearOf(call: Call) = call.query["year"]?.toIntOrNull() ?: fail(400, "Invalid year", "year=YYYY is required.")

private fun propertyOf(state: State, call: Call) =
    state.memberHome(call, call.param("propertyId").toIntOrNull() ?: fail(404, "Property not found", "No property ${call.param("propertyId")}."))

/** Occupancy stats and payout of a rental year, for one group ([group]) or the whole property (null). */
private fun rentalData(state: State, home: JsonObject, group: String?, year: Int): JsonObject {
    val homeID = home.int("_id")!!
    val reservations = state.reservationsOf(homeID, group).filter { date(it.str("start")!!).year == year }
    val rented = reservations.flatMap { it.nightDates() }.filter { it.year == year }.toSet()
    val rentable = (state.rentableNights(home, group).filter { it.year == year } + rented).toSet()
    val stayNights = state.stays.filter { it.int("home_id") == homeID && it.int("status") != 1 && (group == null || it.str("group_id") == group) }
        .flatMap { datesBetween(date(it.str("check_in")!!), date(it.str("check_out")!!)) }.count { it.year == year }
    val daysInYear = LocalDate.of(year, 1, 1).lengthOfYear()
    val owned = when {
        group == null -> daysInYear
        home.int("home_type") == 2 -> state.flexBlocksOf(homeID, group).filter { date(it.str("start")!!).year == year }
            .sumOf { ChronoUnit.DAYS.between(date(it.str("start")!!), date(it.str("end")!!)).toInt() }
        else -> daysInYear * home.groupShares(group) / maxOf(home.totalShares(), 1)
    }
    val blackout = home.getAsJsonObject("availability").objs("unavailable_stay_windows").filter { it.int("type") == 7 }
        .flatMap { datesBetween(date(it.str("start")!!), date(it.str("end")!!).plusDays(1)) }.count { it.year == year }
    val t = today()
    fun stats(filter: (LocalDate) -> Boolean) =
        obj("vacantNights" to (rentable - rented).count(filter), "rentedNights" to rented.count(filter))
    fun sum(list: List<JsonObject>) = list.fold(BigDecimal.ZERO) { acc, r ->
        acc + if (group == null) r.get("gross").asBigDecimal else ownerPayout(r, home, group)
    }
    return obj(
        "stats" to obj(
            "totalNightsOwned" to owned, "ownerStayNights" to stayNights, "blackoutNights" to blackout,
            "rentableNights" to rentable.size, "rentedNights" to rented.size,
            "occupancyRate" to if (rentable.isEmpty()) 0 else rented.size * 100 / rentable.size,
            "futureStats" to stats { it >= t }, "pastStats" to stats { it < t },
        ),
        "payout" to obj(
            "earned" to sum(reservations.filter { date(it.str("end")!!) <= t }),
            "unearned" to sum(reservations.filter { date(it.str("end")!!) > t }),
        ),
    )
}

fun v2Routes(state: State) = listOf(
    Route("POST", "/v2/users/me/devices", Access.USER) { call ->
        val b = call.body
        if (b.str("deviceType")?.uppercase() !in setOf("ANDROID", "IOS")) fail(400, "Invalid device", "deviceType must be ANDROID or IOS.")
        listOf("deviceOs", "deviceModel", "installedAppVersion").forEach {
            if (b.str(it).isNullOrEmpty()) fail(400, "Invalid device", "$it is required.")
        }
        val list = state.devices.getOrPut(call.user.uid) { mutableListOf() }
        list.removeIf { d ->
            (b.str("deviceIdentifier") != null && d.str("deviceIdentifier") == b.str("deviceIdentifier")) ||
                (b.getAsJsonObject("pushToken") != null && d.get("pushToken") == b.get("pushToken"))
        }
        list += b.copy().apply { addProperty("updatedOn", now()) }
        null
    },
    // Not called by the app: lets a test read back what the device registration stored.
    Route("GET", "/v2/users/me/devices", Access.USER) { call -> arr(state.devices[call.user.uid] ?: emptyList<JsonObject>()) },
    Route("GET", "/v2/properties/{propertyId}/rental-dashboard", Access.USER) { call ->
        val (home, group) = propertyOf(state, call)
        val year = yearOf(call)
        obj("rentalDashboard" to obj("year" to year, "ownerGroupData" to rentalData(state, home, group, year),
            "propertyData" to rentalData(state, home, null, year)))
    },
    Route("GET", "/v2/properties/{propertyId}/rentable-date-ranges", Access.USER) { call ->
        val (home, group) = propertyOf(state, call)
        val year = yearOf(call)
        val rented = state.reservationsOf(home.int("_id")!!, group).flatMap { it.nightDates() }.toSet()
        val vacant = (state.rentableNights(home, group) - rented).filter { it.year == year }.sorted()
        val runs = mutableListOf<MutableList<LocalDate>>()
        vacant.forEach { d -> if (runs.lastOrNull()?.last()?.plusDays(1) == d) runs.last() += d else runs += mutableListOf(d) }
        obj("rentableDateRanges" to arr(runs.map {
            obj("startDate" to it.first().toString(), "endDate" to it.last().plusDays(1).toString(), "nights" to it.size)
        }))
    },
    Route("GET", "/v2/properties/{propertyId}/owner-payouts", Access.USER) { call ->
        val (home, group) = propertyOf(state, call)
        val year = yearOf(call)
        obj("ownerPayouts" to arr(state.reservationsOf(home.int("_id")!!, group).filter { date(it.str("start")!!).year == year }.map {
            obj("reservationId" to it.str("id"), "startDate" to it.str("start"), "endDate" to it.str("end"),
                "nights" to it.nightDates().size, "ownerPayout" to ownerPayout(it, home, group))
        }))
    },
)
