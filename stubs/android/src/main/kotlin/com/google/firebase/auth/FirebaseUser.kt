// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): the signed-in user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

/**
 * A user signed in through [FirebaseAuth]. Its ID token tells the backend who calls.
 *
 * @property uid The account's id at the sign-in service.
 */
class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    email: String?,
    @Volatile private var idToken: String,
) {
    /** The account's email, as the sign-in service last gave it. */
    @Volatile
    var email: String? = email
        private set

    /**
     * The current ID token, or with [forceRefresh] a new one from the sign-in service, which fails
     * when it no longer knows the current token.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        if (!forceRefresh) {
            Tasks.forResult(GetTokenResult(idToken))
        } else {
            auth.call {
                update(SignInService.post("refresh", JSONObject().put("idToken", idToken)))
                GetTokenResult(idToken)
            }
        }

    /** Checks [credential] against the sign-in service again; fails when it doesn't sign this user in. */
    fun reauthenticate(credential: AuthCredential): Task<Void> =
        auth.call {
            val account = SignInService.post(
                "sign-in",
                JSONObject().put("email", credential.email).put("password", credential.password),
            )
            if (account.getString("uid") != uid) {
                throw FirebaseAuthException("ERROR_USER_MISMATCH", "The credential is another user's")
            }
            update(account)
            null
        }

    private fun update(account: JSONObject) {
        idToken = account.getString("idToken")
        email = account.optString("email").ifEmpty { null }
    }
}
