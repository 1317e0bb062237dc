/*
 * Renders a full-screen error page: a 300dp red header of stacked circle arcs with an icon, a
 * title, a description chosen by AppUnavailableType, a retry button and an optional log-out
 * button. HugeCircleShape clips each HugeCircle so only the bottom arc of a very large circle
 * shows, and HugeCirclesBackground stacks three arcs raised by growing offsets. Retry runs
 * refreshDataFN in the screen's coroutine scope while a remembered loading flag, shown by both
 * buttons, is set. Success calls problemClearedFN, and failures go to the notification presenter.
 */
package com.calretix.ember.presentation.screens.app_unavailable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.common.ClientError
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Each later circle is raised by one more step, so the three arcs sit 0dp, 38dp and 76dp above the
 * bottom of the header.
 */
private val CIRCLE_OFFSET = 38.dp
/**
 * createOutline gets its size in pixels, so this radius is in pixels and does not scale with
 * screen density.
 */
private const val CIRCLE_RADIUS = 1000.0f

// Large circle whose lowest point sits on the bottom edge of the bounds.
private val HugeCircleShape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path = Path()
        path.reset()
        // The center is one radius above the bottom edge, so the oval's lowest point touches the
        // bottom. For a width of 1080px the corners are at sqrt(1000² − 540²) ≈ 842px below the
        // center, so the arc meets the sides about 158px above the bottom. The top of the oval
        // lies far above the bounds, so everything above the arc is filled.
        path.addOval(
            Rect(
                center =
                    Offset(
                        size.width / 2,
                        size.height - CIRCLE_RADIUS,
                    ),
                radius = CIRCLE_RADIUS,
            ),
        )
        path.close()

        return Outline.Generic(path)
    }
}

@Composable
private fun HugeCircle(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The background comes after the clip in the chain, so the color is drawn only inside the
    // circle outline.
    val hCircleModifier =
        Modifier
            .clip(HugeCircleShape)
            .fillMaxSize()
            .background(color)

    // The caller's modifier is applied first, so the alignment and offset from the parent move the
    // whole clipped box.
    Box(
        modifier = modifier.then(hCircleModifier),
    )
}

@Composable
private fun HugeCirclesBackground(modifier: Modifier = Modifier) {
    // Later children draw on top, so each raised, brighter circle covers the one before it except
    // for a band about 38dp high along the bottom arc.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        HugeCircle(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color(0xFFC90D2B),
        )

        HugeCircle(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -CIRCLE_OFFSET),
            color = Color(0xFFD30E2D),
        )

        HugeCircle(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -(CIRCLE_OFFSET * 2)),
            color = Color(0xFFFF003D),
        )
    }
}

private const val OOPS_TITLE = "Oops!"
private const val GENERIC_DESC =
    "Looks like there's a problem on our end, we are currently fixing it. " +
        "Please try again in a few minutes."
private const val NO_INTERNET_DESC =
    "Slow or no internet connections. " +
        "Please check your internet settings."
private const val TRY_AGAIN_BTN = "Try again"
private const val LOG_OUT_BTN = "Log out"

/**
 * When refreshDataFN is null, retry still runs and fails with an Error that the generic catch
 * shows as a notification. The log-out button is only composed when logOutFN is given.
 */
@Composable
fun AppUnavailableScreen(
    modifier: Modifier = Modifier,
    type: AppUnavailableType = AppUnavailableType.GENERIC,
    presenter: EMNotificationPresenter = rememberEMNotificationPresenter(),
    refreshDataFN: (suspend () -> Unit)? = null,
    problemClearedFN: (() -> Unit)? = null,
    logOutFN: (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    // This flag is remembered across recompositions and is passed to both buttons, so a running
    // retry shows loading on each of them.
    val loading = remember { mutableStateOf(false) }

    Column(
        modifier =
            modifier
                .background(color = white)
                .fillMaxSize(),
    ) {
        // Fixed-height header: the circles fill it and the icon is centered on top of them.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(300.dp),
        ) {
            HugeCirclesBackground()

            // The icon and its content description both come from the type, just as the
            // description text below does.
            Icon(
                painter = painterResource(type.icon),
                contentDescription = type.iconDesc,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(96.dp),
                tint = white,
            )
        }

        Spacer(modifier = Modifier.height(56.dp))

        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = OOPS_TITLE,
                style =
                    typography.h1.copy(
                        color = primary500,
                        fontSize = 40.sp,
                        textAlign = TextAlign.Center,
                    ),
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = type.desc,
                style =
                    typography.body1.copy(
                        color = grey500,
                        textAlign = TextAlign.Center,
                    ),
            )

            Spacer(modifier = Modifier.height(24.dp))

            EMButton(
                onClick = {
                    scope.launch {
                        loading.value = true

                        try {
                            // A missing refresh function is turned into a thrown Error so it takes
                            // the same path as a failed refresh.
                            val refresh =
                                refreshDataFN ?: throw Error("Invalid refresh fn")
                            refresh()
                            // This runs only if refresh returns without throwing.
                            problemClearedFN?.invoke()
                        } catch (err: ClientError) {
                            // ClientError must be caught before the Throwable branch, which would
                            // also match it, so that the presenter can show its own form of the
                            // error.
                            presenter.show(error = err)
                        } catch (err: CancellationException) {
                            // Cancellation is rethrown so the coroutine ends as cancelled. The
                            // loading reset below is then skipped.
                            throw err
                        } catch (err: Throwable) {
                            // For any other failure, a generic error notification reuses the
                            // screen's description as its body and carries the thrown value.
                            presenter.show(
                                EMNotificationData(
                                    title = "Oops, something went wrong",
                                    body = type.desc,
                                    type = EMNotificationData.Type.ERROR,
                                    error = err,
                                ),
                            )
                        }

                        // The catch branches cover every Throwable except cancellation, so loading
                        // is reset after each attempt that is not cancelled.
                        loading.value = false
                    }
                },
                text = TRY_AGAIN_BTN,
                textStyle = typography.body1,
                loading = loading.value,
            )

            if (logOutFN != null) {
                Spacer(modifier = Modifier.height(8.dp))

                // It shares the retry loading flag, so it also shows a loading state while a
                // refresh runs.
                EMButton(
                    onClick = logOutFN,
                    text = LOG_OUT_BTN,
                    textStyle = typography.body1,
                    loading = loading.value,
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = white,
                            contentColor = primary500,
                        ),
                    elevation = zeroButtonElevation(),
                )
            }
        }
    }
}

/**
 * Shows the screen inside EmberTheme with every default: a GENERIC type, no log-out button and no
 * refresh function.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AppUnavailable_Preview() {
    EmberTheme {
        AppUnavailableScreen()
    }
}
