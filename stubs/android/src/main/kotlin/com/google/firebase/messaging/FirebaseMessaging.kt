// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the served
// library gets its push token from Google Play services, which Robolectric doesn't have (the token
// task fails with MISSING_INSTANCEID_SERVICE). This one makes the token on the device.
package com.google.firebase.messaging

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The push token of the default FirebaseApp. A token is made when first asked for and kept in the
 * app's preferences until [deleteToken]; the next request then makes a new one.
 */
class FirebaseMessaging private constructor(private val app: FirebaseApp) {
    private val preferences =
        app.applicationContext.getSharedPreferences("com.google.firebase.messaging.${app.name}", Context.MODE_PRIVATE)

    /** The push token, made on a background thread when there is none yet. */
    val token: Task<String>
        get() = Tasks.call(executor) {
            preferences.getString(TOKEN_KEY, null) ?: newToken().also {
                preferences.edit().putString(TOKEN_KEY, it).commit()
            }
        }

    /** Drops the push token. */
    fun deleteToken(): Task<Void> =
        Tasks.call(executor) {
            preferences.edit().remove(TOKEN_KEY).commit()
            null
        }

    private fun newToken(): String =
        ByteArray(32).also { SecureRandom().nextBytes(it) }
            .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

    companion object {
        private const val TOKEN_KEY = "token"

        private var instance: FirebaseMessaging? = null

        private val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "firebase-messaging").apply { isDaemon = true }
        }

        /** The FirebaseMessaging of the default FirebaseApp, which must be initialized. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseMessaging(app).also { instance = it }
        }
    }
}
