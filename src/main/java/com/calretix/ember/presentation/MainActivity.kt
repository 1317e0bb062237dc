/*
 * Hosts the app's Compose UI, holds the splash screen until the first composition runs, and turns
 * notification intents into navigation. A launch intent's notification data is parsed in onCreate
 * and acted on once the controller's back stack reaches the landing route. A later intent arriving
 * through onNewIntent goes straight to the stored controller. onStop writes a timestamp into state
 * shared with the nav host. Because navController is only set during composition, onNewIntent can
 * navigate only after setContent has composed.
 */
package com.calretix.ember.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.navigation.EmberNavHost
import com.calretix.ember.presentation.navigation.overlay.OverlayNavigator
import com.calretix.ember.presentation.screens.user_landing.userLandingScreenRoute
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.services.notification.NotificationHandler
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var notificationPresenter: EMNotificationPresenter

    /**
     * Null until the first onStop; as Compose state, whatever reads it in the nav host recomposes
     * when onStop writes a new time.
     */
    private val lastOpened: MutableState<LocalDateTime?> = mutableStateOf(null)

    /**
     * Assigned during composition, so it stays null until setContent first composes; onNewIntent
     * skips navigation while it is null.
     */
    private var navController: NavController? = null
    /**
     * Polled by the splash keep-on-screen condition; the splash stays up while this is true and
     * goes once the first LaunchedEffect clears it.
     */
    private var showSplash: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash to be shown.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition {
            showSplash
        }
        super.onCreate(savedInstanceState)
        EmojiCompat.init(BundledEmojiCompatConfig(this))

        // Parsed once per activity creation; null when the launch intent carries no notification,
        // in which case the effect below does nothing.
        val notificationData = notificationHandler.processNotificationData(intent)
        setContent {
            // The constant key makes this run once, on the first composition, so the splash is
            // released after the UI has started composing.
            LaunchedEffect(key1 = true) {
                showSplash = false
            }

            val scope = rememberCoroutineScope()
            // The controller is remembered against the navigators given, so the navigator is
            // remembered too; a new one on a recomposition would make a new controller.
            val controller = rememberNavController(remember { OverlayNavigator() })
            navController = controller
            // Keyed on the controller, so the wait restarts only if a different controller is
            // produced; first suspends until a matching back stack entry is emitted.
            LaunchedEffect(controller) {
                notificationData?.let { data ->
                    // The splash loads the user and then opens the landing screen; the
                    // notification's own navigation waits until the landing is reached.
                    controller.currentBackStackEntryFlow.first {
                        it.destination.route == NavController.userLandingScreenRoute
                    }
                    // Then let the notificationHandler handle navigation
                    scope.launch {
                        notificationHandler.handleNavigation(controller, data)
                    }
                }
            }

            EmberTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    // Main content
                    EmberNavHost(
                        lastOpened = lastOpened,
                        notificationPresenter = notificationPresenter,
                        // Every launch starts at the splash (the default), which loads the user; a
                        // notification launch opens its destination once the landing is reached.
                        navController = controller
                    )

                    // Notification overlay
                    EMNotificationPresenterView(
                        presenter = notificationPresenter
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Updated on every stop, so it holds the time the activity last left the foreground.
        lastOpened.value = LocalDateTime.now()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Unlike onCreate, this does not wait for the landing route, and it drops the data if no
        // controller has been composed yet.
        val notificationData = notificationHandler.processNotificationData(intent)
        notificationData?.let { data ->
            navController?.let { controller ->
                notificationHandler.handleNavigation(controller, data)
            }
        }
    }
}
