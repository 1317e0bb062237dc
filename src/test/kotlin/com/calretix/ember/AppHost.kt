package com.calretix.ember

import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.setAppSettings
import com.calretix.ember.presentation.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.test.StandardTestDispatcher
import stubs.backend.BackendServer
import stubs.keystore.AndroidKeyStoreStandIn
import java.util.TimeZone

/**
 * Test helper: does the host's part for a run of the whole app under Robolectric. It starts the
 * backend stand-in on a free loopback port, points the app at it through the app's own settings
 * (AppSettings in the app's DataStore) and the sign-in host of the Firebase Auth stand-in, and
 * launches MainActivity from the manifest. The device's key store is the in-memory stand-in. Robolectric has already created AppClass, with Hilt's
 * injection and Firebase, as Android would.
 */
class AppHost {
    val backend: BackendServer = BackendServer.start(0)
    val app: AppClass = ApplicationProvider.getApplicationContext()

    init {
        // The device's clock in the stand-in's zone (UTC), so that the app, the stand-in and the
        // tests share one today.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        AndroidKeyStoreStandIn.install()
        System.setProperty("firebase.auth.emulator.host", backend.authHost)
        app.dataStore.setAppSettings(AppSettings(baseURL = backend.baseUrl, baseURLv2 = backend.v2BaseUrl))
        // The stand-in keeps its user in memory; a test starts with no one signed in.
        FirebaseAuth.getInstance(FirebaseApp.getInstance()).signOut()
    }

    /** Signs in through the Firebase Auth stand-in, as a session that an earlier run left behind. */
    fun signIn(email: String, password: String) {
        val task = FirebaseAuth.getInstance(FirebaseApp.getInstance()).signInWithEmailAndPassword(email, password)
        while (!task.isComplete) Thread.sleep(10)
        task.result
    }

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    /** Starts MainActivity from [intent], as a notification's tap does. */
    fun launch(intent: Intent): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(intent).also { scenarios += it }

    /** Signs [email] in, starts MainActivity and waits until its start-up has routed on. */
    fun start(compose: ComposeTestRule, email: String, password: String): ActivityScenario<MainActivity> {
        signIn(email, password)
        return launch().also { awaitStartUp(compose) }
    }

    /** Waits until the splash (which shows no text) has routed on and the screen is idle. */
    fun awaitStartUp(compose: ComposeTestRule) {
        compose.waitUntil(40_000) { screenText(compose).isNotEmpty() }
        compose.waitForIdle()
    }

    /**
     * Ends the run: closes the activities it started and lets what their screens left pending settle
     * (left over, it kept the next test's Compose from getting idle). The next test's process starts
     * with no FirebaseApp, as a new process does.
     */
    fun stop(compose: ComposeTestRule) {
        try {
            scenarios.forEach { runCatching { it.close() } }
            Snapshot.sendApplyNotifications()
            compose.waitForIdle()
        } finally {
            backend.stop()
            FirebaseApp.clearInstancesForTest()
        }
    }

    companion object {
        /**
         * The compose rule for a whole-app run. The test's recomposer serves every window; with its
         * default (unconfined) dispatcher an effect that resumes after a call on Dispatchers.IO goes
         * on running on that thread, and navigation then fails its main-thread check. A standard test
         * dispatcher runs resumed effects on the main thread, as Android's UI dispatcher does.
         */
        @OptIn(ExperimentalTestApi::class)
        fun composeRule(): ComposeTestRule = createEmptyComposeRule(effectContext = StandardTestDispatcher())

        /** Every text that the screen shows, in the order of the semantics tree. */
        fun screenText(compose: ComposeTestRule): List<String> =
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }
}
