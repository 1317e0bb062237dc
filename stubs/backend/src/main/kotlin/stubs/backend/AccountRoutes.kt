// Stand-in for the backend's sign-in service (/stub-auth, called by the Firebase Auth stand-in),
// the v1 user, admin and config routes (UserAPI, AdminAPI, ConfigAPI).
package stubs.backend

import com.google.gson.JsonObject

/**
 * The answer holds only uid, email and idToken, with no refresh token or expiry, though Firebase
 * Auth's sign-in answers carry both.
 */
private fun session(state: State, account: Account, refresh: Boolean = false) =
    obj("uid" to account.uid, "email" to account.email, "idToken" to state.signIn(account, refresh))

/**
 * Errors come back as {"error": code}, not in Firebase Auth's REST shape, which puts the code in
 * error.message.
 */
private fun authError(code: String): Nothing = throw HttpError(400, obj("error" to code))

fun authRoutes(state: State) = listOf(
    Route("POST", "/stub-auth/sign-in", Access.ANYONE) { call ->
        val account = state.accounts.find { it.email.equals(call.body.str("email"), ignoreCase = true) }
            ?.takeIf { it.password == call.body.str("password") } ?: authError("INVALID_LOGIN_CREDENTIALS")
        session(state, account)
    },
    Route("POST", "/stub-auth/sign-in-with-custom-token", Access.ANYONE) { call ->
        session(state, call.body.str("token")?.let(state::accountForCustomToken) ?: authError("INVALID_CUSTOM_TOKEN"))
    },
    Route("POST", "/stub-auth/refresh", Access.ANYONE) { call ->
        session(state, call.body.str("idToken")?.let(state::accountForToken) ?: authError("TOKEN_EXPIRED"), refresh = true)
    },
    Route("POST", "/stub-auth/send-password-reset", Access.ANYONE) { call ->
        val account = state.accounts.find { it.email.equals(call.body.str("email"), ignoreCase = true) } ?: authError("EMAIL_NOT_FOUND")
        // Unlike Firebase Auth, no email is sent: the address is only added to
        // state.passwordResets.
        state.passwordResets += account.email
        JsonObject()
    },
)

fun userRoutes(state: State) = listOf(
    Route("GET", "/app/config/restrictions", Access.ANYONE) { state.restrictions },
    Route("GET", "/app/config/validation", Access.ANYONE) { state.validation },

    Route("GET", "/app/user/", Access.USER) { it.user.toDto() },
    Route("PUT", "/app/user/", Access.USER) { call ->
        val b = call.body
        b.str("email")?.let { email ->
            if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email))
                fail(400, "Invalid email", "'$email' is not an email address.")
            if (state.accounts.any { it !== call.user && it.email.equals(email, ignoreCase = true) })
                fail(409, "Email in use", "Another account already uses $email.")
            call.user.email = email
        }
        b.str("first_name")?.let { call.user.firstName = it }
        b.str("last_name")?.let { call.user.lastName = it }
        b.str("primary_phone")?.let { call.user.phone = it }
        null
    },
    Route("PUT", "/app/user/password", Access.USER) { call ->
        val password = call.body.str("password") ?: ""
        if (password.length < 6) fail(400, "Password too short", "Use at least 6 characters.")
        call.user.password = password
        null
    },

    Route("GET", "/app/admin/homes", Access.ADMIN) { arr(state.homes.map { homeDto(state, it) }) },
    Route("GET", "/app/admin/homes/{homeID}/owners", Access.ADMIN) { call ->
        val home = state.home(call.intParam("homeID")) ?: fail(404, "Home not found", "No home ${call.param("homeID")}.")
        arr(home.objs("ownership").map { own ->
            val users = home.objs("users").filter { it.str("group_id") == own.str("_id") }
                .mapNotNull { u -> state.account(u.str("_id")!!)?.toDto() }
            obj("ownership" to own, "users" to arr(users))
        })
    },
    Route("POST", "/app/admin/impersonate", Access.ADMIN) { call ->
        val id = call.body.str("target_id") ?: fail(400, "Invalid request", "target_id is required.")
        val target = when (call.body.str("id_type") ?: "uid") {
            "uid" -> state.account(id)
            "email" -> state.accounts.find { it.email.equals(id, ignoreCase = true) }
            else -> fail(400, "Invalid request", "Unknown id_type.")
        } ?: fail(404, "User not found", "No user $id.")
        obj("token" to state.newCustomToken(target))
    },
)
