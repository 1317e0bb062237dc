// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): the results,
// credential and error that its calls hand back.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

/** The outcome of a sign-in. */
interface AuthResult {
    /** The user now signed in. */
    val user: FirebaseUser?
}

/** An ID token from [FirebaseUser.getIdToken]. */
class GetTokenResult internal constructor(val token: String?)

/** Proof of who a user is, as [FirebaseUser.reauthenticate] takes it. */
class AuthCredential internal constructor(internal val email: String, internal val password: String)

/** Makes credentials from an email and password. */
object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email, password)
}

/**
 * A refusal by the sign-in service.
 *
 * @property errorCode The service's error, e.g. INVALID_LOGIN_CREDENTIALS, INVALID_CUSTOM_TOKEN,
 *   TOKEN_EXPIRED or EMAIL_NOT_FOUND.
 */
class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
