// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): signs in against the
// sign-in service of the backend stand-in (/stub-auth/*) at the host named by the system property
// firebase.auth.emulator.host or the environment variable FIREBASE_AUTH_EMULATOR_HOST.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The sign-in state of one FirebaseApp: who is signed in, and the calls that change it. Every call
 * to the sign-in service runs on a background thread; its Task completes when the answer is in.
 */
class FirebaseAuth private constructor(private val app: FirebaseApp) {
    /** The signed-in user, or null. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Signs in with an email and password; fails with [FirebaseAuthException] when they don't match. */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        call {
            signIn(SignInService.post("sign-in", JSONObject().put("email", email).put("password", password)))
        }

    /** Signs in with a custom token minted by the backend (an admin acting as an owner). */
    fun signInWithCustomToken(token: String): Task<AuthResult> =
        call { signIn(SignInService.post("sign-in-with-custom-token", JSONObject().put("token", token))) }

    /** Forgets the signed-in user. */
    fun signOut() {
        currentUser = null
    }

    /** Asks the sign-in service to send a reset email; fails for an unknown email. */
    fun sendPasswordResetEmail(email: String): Task<Void> =
        call {
            SignInService.post("send-password-reset", JSONObject().put("email", email))
            null
        }

    private fun signIn(account: JSONObject): AuthResult {
        val user = FirebaseUser(this, account.getString("uid"), account.optString("email").ifEmpty { null }, account.getString("idToken"))
        currentUser = user
        return object : AuthResult {
            override val user: FirebaseUser = user
        }
    }

    /** Runs [block] off the calling thread; the Task fails with what it throws. */
    internal fun <T> call(block: () -> T?): Task<T> = Tasks.call(executor) { block() }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        private val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "firebase-auth").apply { isDaemon = true }
        }

        /** The FirebaseAuth of [app], the same one for every call with that app. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth =
            synchronized(instances) {
                instances[app.name]?.takeIf { it.app === app }
                    ?: FirebaseAuth(app).also { instances[app.name] = it }
            }
    }
}
