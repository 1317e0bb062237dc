/*
 * Implements authentication with Firebase Auth, using a FirebaseAuth bound to the default
 * FirebaseApp, which is created from the config only when none exists yet. Both login paths delete
 * the messaging token before signing in and then set the Crashlytics user ID to the signed-in UID.
 * Only the email path saves credentials. getIDToken and checkPassword need a signed-in user and
 * throw Error otherwise.
 */
package com.calretix.ember.data.sources.auth_api

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.calretix.ember.data.models.AuthConfig
import com.calretix.ember.services.SecureCredentialStorage
import kotlinx.coroutines.tasks.await

/**
 * Class providing methods for user authentication with Firebase.
 *
 * @param       ctx                 Android context.
 * @param       conf                Global authentication configuration.
 * @property    credentialStorage   Provides access to secure storage to save a user's password.
 */
class FirebaseAuthAPI(
	ctx: Context,
	conf: AuthConfig,
	private val credentialStorage: SecureCredentialStorage
) : AuthAPI {
	private val fbAuth: FirebaseAuth

	init {
		// getInstance throws IllegalStateException when no default app exists, and only then is
		// the app initialised here.
		val fbApp = try {
			FirebaseApp.getInstance()
		} catch (e: IllegalStateException) {
			FirebaseApp.initializeApp(ctx, conf.firebaseOptions)
		}
		fbAuth = FirebaseAuth.getInstance(fbApp)
	}

	/**
	 * @inheritDoc
	 */
	override suspend fun login(email: String, password: String) {
		FirebaseMessaging.getInstance().deleteToken()
		val result = fbAuth.signInWithEmailAndPassword(email, password).await()
		result.user?.uid?.let {
			Firebase.crashlytics.setUserId(it)
		}
		// This line is reached only after await succeeds, so a failed sign-in stores nothing.
		credentialStorage.storeCredentials(email, password)
	}

	/**
	 * @inheritDoc
	 */
	override suspend fun login(token: String) {
		FirebaseMessaging.getInstance().deleteToken()
		val result = fbAuth.signInWithCustomToken(token).await()
		result.user?.uid?.let {
			Firebase.crashlytics.setUserId(it)
		}
	}

	/**
	 * @inheritDoc
	 */
	override suspend fun logout() {
		fbAuth.signOut()
		FirebaseMessaging.getInstance().deleteToken()
	}

	/**
	 * @inheritDoc
	 */
	override suspend fun getIDToken(forceRefresh: Boolean): String {
		val user = fbAuth.currentUser ?: throw Error("Unauthenticated")
		val tokenResult = user.getIdToken(forceRefresh).await()
		// A result whose token is null becomes an Error, so callers get a non-null string or an
		// exception.
		return tokenResult.token ?: throw Error("Invalid token")
	}

	/**
	 * @inheritDoc
	 */
	override suspend fun checkPassword(email: String, password: String): Boolean {
		val user = fbAuth.currentUser ?: throw Error("Unauthenticated")
		// A wrong password makes await throw, so this method returns true or throws and never
		// returns false.
		user.reauthenticate(EmailAuthProvider.getCredential(email, password)).await()

		return true
	}

	override suspend fun sendForgotPasswordEmail(email: String) {
		fbAuth.sendPasswordResetEmail(email).await()
	}
}
