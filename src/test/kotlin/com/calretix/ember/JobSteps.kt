package com.calretix.ember

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick

/** Test helper: the steps that the job tests take on the running app, shared by their classes. */
interface JobSteps {
    val compose: ComposeTestRule
    val host: AppHost

    /** Waits until a text on screen contains [text]. */
    fun waitForText(text: String) = try {
        compose.waitUntil(30_000) { AppHost.screenText(compose).any { it.contains(text) } }
    } catch (e: Throwable) {
        throw AssertionError("'$text' not on screen: ${AppHost.screenText(compose)}", e)
    }

    fun show(tag: String) { println("SCREEN $tag: " + AppHost.screenText(compose)) }

    /**
     * Lets the app run until [text] shows: its calls take real time, and its effects (overlays too)
     * resume on the effect dispatcher, which the test clock drives.
     */
    fun await(text: String) {
        if (appears(text)) return
        show("missing '$text'")
        throw AssertionError("'$text' does not show")
    }

    /** Lets the app run, [steps] steps at most, until [text] shows; whether it did. */
    fun appears(text: String, steps: Int = 100): Boolean {
        repeat(steps) {
            Thread.sleep(50)
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
            if (compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return true
        }
        return false
    }

    fun shows(text: String) = await(text)

    fun tap(text: String) {
        await(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onFirst().performClick()
        compose.waitForIdle()
    }

    fun tapLast(text: String) {
        await(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onLast().performClick()
        compose.waitForIdle()
    }

    /** Lets the app run until the stand-in holds what [held] checks. */
    fun until(held: () -> Boolean) {
        repeat(100) {
            if (synchronized(host.backend.state) { held() }) return
            Thread.sleep(50)
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
        }
        throw AssertionError("the stand-in doesn't hold it")
    }
}
