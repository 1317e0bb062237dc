package com.calretix.ember

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): launches the app as Android would, in Robolectric, against the backend
 * stand-in, then prints the text on screen and saves a picture of it to target/start-screen.png
 * (app/target from the project's root). Its name keeps it out of the test command's run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    // Not AppHost.composeRule(): with native graphics, frames follow one another at once while the
    // splash holds the first draw back, and its condition clears in an effect, which a standard test
    // dispatcher runs only when the test idles, after the launch. No one is signed in at the start
    // (the sign-in stand-in keeps its user in memory), so the splash routes on without leaving the
    // main thread, and the default dispatcher serves.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val host = AppHost()
        println("Backend stand-in at ${host.backend.baseUrl}")
        val scenario = host.launch()
        host.awaitStartUp(compose)
        println("On screen:")
        AppHost.screenText(compose).forEach { println("  $it") }
        val png = File("target/start-screen.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screen saved to ${png.absolutePath}")
        host.stop(compose)
    }
}
