// Stand-in for the backend's store: accounts, tokens and every record the routes read and write,
// in memory, seeded from the one data file stubs/backend/seed.json (a resource of this module).
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

/** One account of the sign-in service and of the backend. */
class Account(
    val uid: String,
    var email: String,
    var password: String,
    val role: String,
    var firstName: String?,
    var lastName: String?,
    var phone: String?,
    var signInCount: Int = 0,
    var lastSignIn: String = "",
) {
    val isAdmin get() = role == "admin"

    /** As the app's UserDTO reads it. */
    fun toDto() = obj(
        "_id" to uid, "current_sign_in_ip" to "127.0.0.1", "current_sign_in_on" to lastSignIn, "email" to email,
        "first_name" to firstName, "last_name" to lastName, "primary_phone" to phone, "role" to role,
        "sign_in_count" to signInCount,
    )
}

fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
/** The time as the backend writes it, seconds always shown (LocalDateTime's toString drops ":00"). */
fun now(): String = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
fun date(s: String): LocalDate = LocalDate.parse(s.take(10))

/** The dates from [start] (inclusive) to [end] (exclusive). */
fun datesBetween(start: LocalDate, end: LocalDate): List<LocalDate> =
    generateSequence(start) { it.plusDays(1) }.takeWhile { it < end }.toList()

class State(seed: JsonObject) {
    val accounts = seed.objs("accounts").map {
        Account(it.str("uid")!!, it.str("email")!!, it.str("password")!!, it.str("role")!!,
            it.str("first_name"), it.str("last_name"), it.str("primary_phone"), it.int("sign_in_count") ?: 0)
    }
    val restrictions: JsonObject = seed.getAsJsonObject("restrictions")
    val validation: JsonObject = seed.getAsJsonObject("validation")
    val homes = seed.objs("homes")
    val stays = seed.objs("stays").toMutableList()
    val drafts = seed.objs("drafts").toMutableList()

    /** Checklists: the seed names a stay, its answers and comments; the questions come from the home's template. */
    val checklists = seed.objs("checklists").map { c ->
        val homeID = stays.first { it.str("_id") == c.str("stay_id") }.int("home_id")!!
        val categories = home(homeID)!!.getAsJsonObject("checklist_templates").getAsJsonArray(c.str("type")).deepCopy()
        categories.map { it.asJsonObject }.forEach { cat ->
            c.getAsJsonObject("comments")?.get(cat.str("_id")!!)?.let { cat.add("comments", it) }
            cat.objs("questions").forEach { q ->
                c.getAsJsonObject("answers")?.get(q.str("_id")!!)?.let { q.add("answer", it) }
                c.getAsJsonObject("follow_up_answers")?.get(q.str("_id")!!)?.let { q.add("follow_up_answer", it) }
            }
        }
        obj("_id" to "checklist-${c.str("stay_id")}-${c.str("type")}", "stay_id" to c.str("stay_id"), "home_id" to homeID,
            "type" to c.str("type"), "status" to c.str("status"), "categories" to categories)
    }.toMutableList()

    /** Flex nights: one per night of every held block, with its setting (1 rent, 2 stay) and stay. */
    val nights = mutableListOf<JsonObject>()
    val wishes = seed.objs("wishes").toMutableList()
    val upgradeHistory = seed.objs("auto_upgrade_history").toMutableList()
    val reservations = seed.objs("reservations")

    /** Device registrations (v2) per account id, one per device identifier. */
    val devices = mutableMapOf<String, MutableList<JsonObject>>()
    /** Emails that a password-reset email was sent to, in order. */
    val passwordResets = mutableListOf<String>()
    private val idTokens = mutableMapOf<String, String>()
    private val customTokens = mutableMapOf<String, String>()
    private var nextId = 1

    init {
        drafts.forEach { d -> d.objs("blocks").filter { it.str("group_id") != null }.forEach { addBlockNights(d, it) } }
        stays.filter { home(it.int("home_id")!!)?.int("home_type") == 2 }.forEach { markFlexNights(it) }
    }

    fun newId(prefix: String) = "$prefix-n${nextId++}"

    fun account(uid: String) = accounts.find { it.uid == uid }
    fun accountForToken(token: String) = idTokens[token]?.let(::account)

    /** Starts a session for [account] (or renews one, [refresh]) and returns its ID token. */
    fun signIn(account: Account, refresh: Boolean = false): String {
        if (!refresh) {
            account.signInCount++
            account.lastSignIn = now()
        }
        return UUID.randomUUID().toString().also { idTokens[it] = account.uid }
    }

    fun newCustomToken(account: Account) = "custom-" + UUID.randomUUID().toString().also { customTokens["custom-$it"] = account.uid }
    fun accountForCustomToken(token: String) = customTokens[token]?.let(::account)

    fun home(id: Int) = homes.find { it.int("_id") == id }
    fun homesOf(account: Account) = homes.filter { h -> h.objs("users").any { it.str("_id") == account.uid } }
    fun groupOf(account: Account, home: JsonObject): String? =
        home.objs("users").find { it.str("_id") == account.uid }?.str("group_id")

    /** The home [homeID] and the caller's group in it; 404 when the caller holds no share of it. */
    fun memberHome(call: Call, homeID: Int = call.intParam("homeID")): Pair<JsonObject, String> {
        val home = home(homeID)
        val group = home?.let { groupOf(call.user, it) } ?: fail(404, "Home not found", "You have no home with id $homeID.")
        return home to group
    }

    companion object {
        private val TEMPLATE = Regex("""\{\{(Y|D|DT)([+-]\d+)?\}\}""")

        /**
         * Reads the seed. Dates in it are written relative to now so that it doesn't go stale:
         * {{Y+n}} is the current year plus n, {{D+n}} today plus n days (yyyy-MM-dd), {{DT+n}} the
         * same day at 10:00:00.
         */
        fun fromSeed(): State {
            val text = State::class.java.getResourceAsStream("/stubs/backend/seed.json")!!.readBytes().toString(Charsets.UTF_8)
            val filled = TEMPLATE.replace(text) { m ->
                val n = m.groupValues[2].takeIf { it.isNotEmpty() }?.toLong() ?: 0
                when (m.groupValues[1]) {
                    "Y" -> (today().year + n).toString()
                    "D" -> today().plusDays(n).toString()
                    else -> today().plusDays(n).atTime(10, 0).toString() + ":00"
                }
            }
            return State(JsonParser.parseString(filled).asJsonObject)
        }
    }
}
