/*
 * Builds one mock home with a single user, one ownership holding one locker, and pet and parking
 * notes, then hosts HomeDetailsModal in a full-size box beside a button that opens it. A
 * remembered initialized flag, set from the EmojiCompatPreviewInit callback, gates the whole
 * layout, and a fallback text is drawn until it flips. The button runs show() inside a coroutine
 * launched from the composition's scope, on the same modal state handed to the modal.
 */
package com.calretix.ember.presentation.modals.home_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Locker
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.components.rememberEMModalState
import kotlinx.coroutines.launch

@Preview(showBackground = true)
@Composable
fun HomeDetailsModalPreview() {
    // Kept in remember so the flag survives recomposition; setting it to true in the callback
    // recomposes this function and swaps the fallback text for the modal host.
    var initialized by remember { mutableStateOf(false) }

    // Content is only shown once EmojiCompat has finished loading
    EmojiCompatPreviewInit {
        initialized = true
    }

    val navController = rememberNavController()

    val user = HomeUser(
        id = "user-1",
        groupID = "group-1",
        firstName = "Fake",
        lastName = "User",
    )
    // The ownership's id is the user's groupID ("group-1"), not user.id ("user-1"); keep these two
    // strings equal if either one changes.
    val ownership = createMockOwnership(
        id = "group-1",
        shares = listOf(1),
        doorCode = "1234",
        lockers = listOf(
            Locker(
                num = "1",
                code = "4567"
            )
        )
    )
    val users = listOf(user)
    val ownerships = listOf(ownership)
    val home = createMockHome(
        id = 1,
        ownership = ownerships,
        users = users,
        petPolicyDetails = listOf(
            "Pet policy detail 1",
            "Pet policy detail 2",
        ),
        parkingDetails = listOf(
            "Parking detail 1",
            "Parking detail 2",
        )
    )
    val conf = createMockBookingAvailabilityConf()

    val scope = rememberCoroutineScope()
    // This one state object is shared by the button and HomeDetailsModal, which is what lets the
    // button's show() call open this particular modal.
    val modalState = rememberEMModalState(skipHalfExpanded = false)

    if (initialized) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // show() runs inside scope.launch rather than directly, so the click handler only
            // starts the coroutine and returns.
            Button(onClick = { scope.launch { modalState.show() } }) {
                Text(text = "Show")
            }

            // stays and guides are empty, so the modal renders with no entries for either.
            HomeDetailsModal(
                state = modalState,
                navController = navController,
                userID = user.id,
                home = home,
                stays = listOf(),
                availabilityConf = conf,
                guides = listOf(),
            )
        }
    } else {
        // Drawn whenever initialized is still false, that is, before the EmojiCompatPreviewInit
        // callback has run.
        Text(text = "Interactive mode required")
    }
}
