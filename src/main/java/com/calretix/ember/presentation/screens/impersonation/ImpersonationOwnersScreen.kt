/*
 * Shows a screen of owner groups and their users so that one user can be picked for impersonation.
 * The owners come from the suspend loader, which runs once when the screen enters composition.
 * While it runs, an "Owners" label with loading dots shows. After that, each group shows as a
 * titled card of user buttons. The screen holds the loading, owners and impersonating state. The
 * cards change only the impersonating flag, through a callback, and while that flag is true a
 * full-screen overlay replaces the whole Scaffold.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.admin.Owners
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.components.LoadingDots
import com.calretix.ember.presentation.screens.flex.smart_draft.components.LoadingOverlay
import com.calretix.ember.presentation.ui.theme.grey400
import com.calretix.ember.presentation.ui.theme.grey500

/**
 * A null homeName falls back to the "Impersonate Owner" title. With the default loader the screen
 * shows no groups, and the default userOnClick does nothing, so the overlay flashes only briefly.
 */
@Composable
fun ImpersonationOwnersScreen(
    modifier: Modifier = Modifier,
    homeName: String? = null,
    loadOwners: suspend () -> List<Owners> = { listOf() },
    backOnClick: () -> Unit = {},
    userOnClick: suspend (User) -> Unit = {}
) {

    // The scope is taken at screen level because the cards leave composition when the overlay
    // replaces the Scaffold. A scope remembered inside a card would be cancelled at that moment,
    // while this one keeps the launched call alive until the screen itself leaves.
    val scope = rememberCoroutineScope()

    var loading by remember { mutableStateOf(false) }
    var impersonating by remember { mutableStateOf(false) }

    var owners by remember { mutableStateOf(listOf<Owners>()) }

    // Load the owners on first composition
    LaunchedEffect(Unit) {
        // The loader runs only when no load is in progress and nothing is loaded yet. An empty
        // result leaves owners empty, so the list area stays blank.
        if (loading == false && owners.isEmpty()) {
            loading = true
            // The loader suspends inside the effect. Writing the result into state triggers
            // recomposition, which swaps the loading row for the list.
            owners = loadOwners.invoke()
            loading = false
        }
    }

    // The overlay replaces the top bar too, so the back button cannot be pressed while an
    // impersonation call is running.
    if (impersonating) {
        LoadingOverlay("Impersonating...")
    } else {
        Scaffold(
            modifier = modifier
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize(),
            topBar = {
                EMTopBar(
                    title = homeName ?: "Impersonate Owner",
                    navigationIcon = {
                        ImpersonationScreenBackNavigation(backOnClick)
                    }
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(24.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if (loading) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                    ) {
                        Text("Owners")
                        if (loading) {
                            LoadingDots(
                                Modifier.height(6.dp),
                                color = grey400
                            )
                        }
                        Spacer(Modifier.fillMaxWidth())
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Groups are drawn in the order the loader returned them. Each group is a
                        // grey caption above a Card, and a null ownership name shows as "Owner
                        // Group".
                        owners.forEach { item ->
                            Column(
                                modifier = Modifier
                                    .padding(vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    modifier = Modifier
                                        .padding(start = 16.dp),
                                    text = item.ownership.name ?: "Owner Group",
                                    color = grey500
                                )
                                Card {
                                    // The screen's scope and a setter for the impersonating flag
                                    // go down to the card, so the card can start the call and
                                    // toggle the screen-wide overlay.
                                    OwnerCardContent(
                                        owner = item,
                                        scope = scope,
                                        onImpersonatingChange = { impersonating = it },
                                        userOnClick = userOnClick
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}

/**
 * One button per user of the owner group. A tap shows the impersonating overlay while
 * [userOnClick] runs in [scope], and hides it again when that returns or fails.
 */
@Composable
private fun OwnerCardContent(
    owner: Owners,
    scope: CoroutineScope,
    onImpersonatingChange: (Boolean) -> Unit,
    userOnClick: suspend (User) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        // Each user gets one full-width text button in list order. A group with no users gives an
        // empty card.
        owner.users.forEachIndexed { index, user ->
            TextButton(
                onClick = {
                    scope.launch {
                        // The overlay shows before the suspend call starts, which hides the list
                        // and so prevents a second tap from starting another call.
                        onImpersonatingChange(true)
                        try {
                            userOnClick(user)
                        } finally {
                            // Because this runs in finally, the overlay clears whether userOnClick
                            // returns, throws or is cancelled. Without it, a failed call would
                            // leave the screen stuck behind the overlay.
                            onImpersonatingChange(false)
                        }
                    }
                }
            ) {
                Text(user.name)
            }
            // Dividers go only between buttons. For example, three users at indices 0, 1 and 2 get
            // dividers after 0 and 1, since 2 is not less than 3 − 1, giving two dividers. A
            // single user gets none.
            if (index < owner.users.size - 1) {
                Divider(modifier = Modifier.padding(horizontal = 8.dp))
            }
        }
    }
}
