package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider

import com.calretix.ember.presentation.components.EMBackHandler
import com.calretix.ember.presentation.navigation.overlay.OverlayNavigator.Destination

/**
 * Entries are matched by id, not by instance equality.
 */
private fun SnapshotStateList<Pair<NavBackStackEntry, Destination.DestinationState>>.contains(entry: NavBackStackEntry) =
    this.any { it.first.id == entry.id }

private fun SnapshotStateList<Pair<NavBackStackEntry, Destination.DestinationState>>.remove(entry: NavBackStackEntry) =
    this.removeIf { it.first.id == entry.id }

private fun SnapshotStateList<Pair<NavBackStackEntry, Destination.DestinationState>>.add(entry: NavBackStackEntry) =
    this.add(entry to Destination.DestinationState())

private fun SnapshotStateList<Pair<NavBackStackEntry, Destination.DestinationState>>.updateState(
    entry: NavBackStackEntry,
    update: Destination.DestinationState
) {
    // Does nothing for an entry that is no longer listed, such as one already removed on ON_STOP.
    this.indexOfFirst { it.first.id == entry.id }.also { i ->
        if(i > -1) {
            // The element is replaced rather than mutated so that the snapshot list records a
            // change and readers recompose.
            this[i] = this[i].copy(second = update)
        }
    }
}

/*
    Keeps, for every entry of the navigator's back stack, the entry itself (to set LocalOwnersProvider
    against and show the appropriate UI) together with its OverlayNavigator.Destination.DestinationState
    (used to control certain behavior, like dismissal).
 */
@Composable
private fun Collection<NavBackStackEntry>.rememberOverlayHostState(): SnapshotStateList<Pair<NavBackStackEntry, Destination.DestinationState>> =
    remember { mutableStateListOf<Pair<NavBackStackEntry, Destination.DestinationState>>() }.also { list ->
        remember(this) {
            // The list is refreshed whenever the back stack collection changes; entries that are
            // still listed keep their DestinationState.
            val kept = list.toList()
            list.clear()
            list.apply {
                addAll(this@rememberOverlayHostState.filter { entry ->
                    // skip entries that aren't created yet or are already destroyed
                    entry.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
                }.map { entry ->
                    entry to (kept.firstOrNull { it.first.id == entry.id }?.second ?: Destination.DestinationState())
                })
            }
        }
    }

/*
    Collect lifecycle events.
    We only want to worry about start & stop:
    - Start = add, stop = remove.
 */
@Composable
private fun SnapshotStateList<Pair<NavBackStackEntry, Destination.DestinationState>>.ObserveLifeCycle() {
    // Observers are kept for every entry that has been listed until that entry is destroyed, so a
    // stopped entry is listed again when it starts.
    val observed = remember { mutableListOf<NavBackStackEntry>() }
    this.forEach { (entry, _) ->
        if (observed.none { it.id == entry.id }) observed.add(entry)
    }
    observed.toList().forEach { entry ->
        DisposableEffect(entry.lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // Adding an observer replays events up to the current state, so an entry
                        // that is already started gets ON_START again; the contains check keeps it
                        // from being listed twice.
                        this@ObserveLifeCycle
                            .takeIf { state -> state.contains(entry).not() }
                            ?.add(entry)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        this@ObserveLifeCycle.remove(entry)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        observed.remove(entry)
                    }
                    else -> Unit
                }
            }

            entry.lifecycle.addObserver(observer)

            onDispose {
                entry.lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * Renders every visible entry of the [OverlayNavigator] registered on [navController].
 */
@Composable
fun OverlayHost(navController: NavHostController) {
    // getNavigator throws when no OverlayNavigator is registered, so this returns before any state
    // is remembered and the host renders nothing.
    val overlayNavigator = try {
        navController.navigatorProvider.getNavigator(OverlayNavigator::class.java)
    } catch (e: Exception) {
        return // the navigator wasn't added to the provider, so nothing else to do
    }
    val saveableStateHolder = rememberSaveableStateHolder()
    val navigatorBackStack = overlayNavigator.backStack.collectAsState().value

    val overlayState = navigatorBackStack.rememberOverlayHostState()

    overlayState.ObserveLifeCycle()

    overlayState.forEach { (entry, state) ->
        entry.LocalOwnersProvider(saveableStateHolder) {
            // Hides the entry on back press, if it can be dismissed
            EMBackHandler {
                // Back press only asks the content to hide the entry. The navigator stack is left
                // unchanged until content reports HIDDEN through the callback below.
                if (state.canDismiss) {
                    overlayState.updateState(
                        entry = entry,
                        update = state.copy(
                            targetStatus = Destination.Status.HIDDEN
                        )
                    )
                }
            }

            ((entry.destination as? Destination)?.content)?.invoke(
                entry,
                state
            ) { destinationState ->
                overlayState.updateState(
                    entry = entry,
                    update = destinationState
                )

                if (destinationState.currentStatus == Destination.Status.HIDDEN) {
                    overlayNavigator.removeFromStack(entry)
                }
            }
        }
    }
}
