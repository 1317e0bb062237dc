// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, whose `Firebase.crashlytics`
// entry is not served here): keeps the user id that crash reports would carry; nothing is sent.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

/**
 * Crash reporting for the app. Holds the id of the signed-in user for the reports.
 */
class FirebaseCrashlytics internal constructor() {
    /** The id set by [setUserId], or null before. */
    @Volatile
    var userId: String? = null
        private set

    /** Names the user whom later crash reports concern. */
    fun setUserId(identifier: String) {
        userId = identifier
    }
}

private val defaultCrashlytics = FirebaseCrashlytics()

/** The Crashlytics instance of the default app. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = defaultCrashlytics
