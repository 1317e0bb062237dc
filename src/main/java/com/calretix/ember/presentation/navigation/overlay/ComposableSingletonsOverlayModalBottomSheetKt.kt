/*
 * Holds composable lambdas as fields of one object, so each is built once and shared across
 * recompositions. Lambdas one through eight only pass their scope, back stack entry, padding or
 * sheet state, plus the Composer and change flags, to the matching OverlayModalBottomSheetLambda
 * function. lambda_9 joins them into a preview. It builds a NavController carrying an
 * OverlayNavigator and gives it a one-destination graph. It then hands the controller to
 * OverlayHost and draws a label with the current route through lambda_1. The label reads the
 * controller's back stack as State, so it recomposes when the current entry changes.
 */
package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey700

/**
 * Every field is a plain val of an object, so its lambda instance is created once when the object
 * initialises and all callers get that same instance.
 */
internal object `ComposableSingletons$OverlayModalBottomSheetKt` {
    /**
     * Takes the box content as its first argument and hands it on unchanged with the composer and
     * change flags; lambda_9 calls it to place its route label.
     */
    val lambda_1: Function3<Function3<BoxScope, Composer, Int, Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1477621460,
            tracked = false,
        ) { content: Function3<BoxScope, Composer, Int, Unit>, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda1(content, composer, changed)
        } as Function3<Function3<BoxScope, Composer, Int, Unit>, Composer, Int, Unit>

    /**
     * Row-scoped content with no other input. lambda_3, lambda_4 and lambda_6 share this exact
     * signature and differ only in key and target function.
     */
    val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -554514592,
            tracked = false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda2(scope, composer, changed)
        } as Function3<RowScope, Composer, Int, Unit>

    val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -449700151,
            tracked = false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda3(scope, composer, changed)
        } as Function3<RowScope, Composer, Int, Unit>

    val lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1088159124,
            tracked = false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda4(scope, composer, changed)
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * The only field that also receives a PaddingValues, passed through alongside the column scope
     * and back stack entry.
     */
    val lambda_5: Function5<ColumnScope, NavBackStackEntry, PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 2082268187,
            tracked = false,
        ) { scope: ColumnScope, entry: NavBackStackEntry, padding: PaddingValues, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda5(scope, entry, padding, composer, changed)
        } as Function5<ColumnScope, NavBackStackEntry, PaddingValues, Composer, Int, Unit>

    val lambda_6: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1436713776,
            tracked = false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda6(scope, composer, changed)
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Takes no scope or data, only the composer and change flags.
     */
    val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -911902393,
            tracked = false,
        ) { composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda7(composer, changed)
        } as Function2<Composer, Int, Unit>

    /**
     * Receives a back stack entry together with an OverlayModalBottomSheetState and forwards both.
     */
    val lambda_8: Function4<NavBackStackEntry, OverlayModalBottomSheetState, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1917328526,
            tracked = false,
        ) { entry: NavBackStackEntry, state: OverlayModalBottomSheetState, composer: Composer, changed: Int ->
            OverlayModalBottomSheetLambda8(entry, state, composer, changed)
        } as Function4<NavBackStackEntry, OverlayModalBottomSheetState, Composer, Int, Unit>

    // Preview host: overlay navigation plus a label with the current route
    val lambda_9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -836132504,
            tracked = false,
            block = @Composable {
                // remember keeps one OverlayNavigator across recompositions, so the controller
                // below is not handed a new navigator on each pass.
                val overlayNavigator = remember { OverlayNavigator() }
                // rememberNavController registers the given navigator on the controller's
                // navigator provider, alongside the default navigators.
                val navController = rememberNavController(overlayNavigator)
                val overlayNavHostLambda = lambda_1
                // Sets a graph whose only destination is "preview", with empty content. This gives
                // the controller a current entry, so the label shows "preview" until another route
                // is pushed.
                NavHost(
                    navController = navController,
                    startDestination = "preview",
                    builder = { composable("preview") { } },
                )
                // OverlayHost gets the same controller the label observes, so both follow one back
                // stack.
                OverlayHost(navController)
                // The label is made a composable lambda with tracking on, unlike the singleton
                // fields, and is passed to lambda_1 as its box content.
                overlayNavHostLambda(
                    composableLambda(
                        currentComposer,
                        -388638932,
                        true,
                        @Composable { scope: BoxScope ->
                            val currentBackStackEntryAsState = navController.currentBackStackEntryAsState()
                            // A missing back stack entry and a destination without a route both
                            // fall back to "UNKNONW". At start the entry is the "preview"
                            // destination, so "preview" is shown.
                            val route = currentBackStackEntryAsState
                                .value
                                ?.destination
                                ?.route ?: "UNKNONW"
                            val grey700Color = grey700
                            // Modifier order matters here. The alignment pins the label to the top
                            // centre of the box. The grey100 background comes before the padding,
                            // so it also fills the padded area. fillMaxWidth stretches the label
                            // edge to edge, and the text is inset 24dp left and right and 16dp top
                            // and bottom.
                            Text(
                                text = route,
                                modifier = with(scope) { Modifier.align(alignment = Alignment.TopCenter) }
                                    .background(color = grey100)
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp, vertical = 16.dp),
                                color = grey700Color,
                            )
                        },
                    ) as Function3<BoxScope, Composer, Int, Unit>,
                    currentComposer,
                    54,
                )
            },
        ) as Function2<Composer, Int, Unit>
}
