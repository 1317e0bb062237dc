/*
 * Shows the end-of-draft screen for a given year, with a star rating and a comments field whose
 * requirement depends on the rating. The rating, comments and loading flag are remembered Compose
 * state held by the screen. The private helpers read that state to decide whether the bottom
 * button is enabled and whether the comments label says optional or required. Pressing the button
 * launches handleSave, which sets the loading flag, calls the caller-supplied save, reports a
 * ClientError through the optional presenter and clears the loading flag.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.EMBasicTextField
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.StarRatingInput
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

import kotlinx.coroutines.launch

/**
 * The year is put into the text as given, so 2022 yields "Congratulations! Your 2022 Draft is
 * Complete!".
 */
private fun String.Companion.subtitle(year: Int) = "Congratulations! Your $year Draft is Complete!"
/**
 * Declared internal rather than private, so other files in the same module can read this text.
 */
internal val String.Companion.desc: String
    get() = "You can update your Wish List, Auto-Upgrades, and Week Settings from your Home Details page once all owners have finished the draft."
private val String.Companion.ratingPrompt: String
    get() = "Rate your SmartDraft experience"
/**
 * When optional is false, a red asterisk built from error200 replaces the "(optional)" suffix.
 */
private fun commentsPrompt(optional: Boolean) = buildAnnotatedString {
    append("Additional comments ")
    if (optional) {
        append("(optional)")
    } else {
        withStyle(style = SpanStyle(color = error200)) {
            append("*")
        }
    }
}
// Ratings below this value require a comment
private val Int.Companion.minimumRatingWithoutComments: Int
    get() = 4

private val String.Companion.primaryBtn: String
    get() = "Back to Home Page"

@Composable
fun FlexDraftSetupCompleteScreen(
    modifier: Modifier = Modifier,
    year: Int,
    initialRating: Int? = null,
    initialComments: String? = null,
    save: (suspend (rating: Int?, comments: String) -> Unit)? = null,
    notificationPresenter: EMNotificationPresenter? = null
) {

    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // These states survive recomposition, and a null initialComments starts the field as an empty
    // string.
    val isLoading = remember { mutableStateOf(false) }
    val rating = remember { mutableStateOf(initialRating) }
    val comments = remember { mutableStateOf(initialComments ?: "") }

    Scaffold(
        modifier = modifier,
        bottomBar = {
            ModalBottomBarRow {
                // The enabled flag is recomputed on each recomposition from the rating and
                // comments states, so it tracks every edit.
                EMButton(
                    onClick = {
                        scope.launch {
                            // The save runs in the screen's remembered coroutine scope, which
                            // Compose cancels when the screen leaves composition.
                            handleSave(
                                notificationPresenter,
                                isLoading,
                                save,
                                rating,
                                comments
                            )
                        }
                    },
                    text = String.primaryBtn,
                    loading = isLoading.value,
                    enabled = requirementsFulfilled(rating, comments)
                )
            }
        }
    ) { innerPadding ->

        BackHandler(enabled = false) {
            scope.launch {
                handleSave(
                    notificationPresenter,
                    isLoading,
                    save,
                    rating,
                    comments
                )
            }
        }

        // Only the vertical insets come from the Scaffold; the horizontal padding is fixed at
        // 32dp.
        val topPadding = innerPadding.calculateTopPadding()
        val bottomPadding = innerPadding.calculateBottomPadding()

        LazyColumn(
            contentPadding = PaddingValues(start = 32.dp, top = topPadding, end = 32.dp, bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = ComposableSingletonsFlexDraftSetupCompleteScreenKt.lambda_1)

            item {
                Text(
                    text = String.subtitle(year),
                    color = primary500,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = typography.h2
                )
            }
            item {
                Text(
                    text = String.desc,
                    textAlign = TextAlign.Center,
                    style = typography.subtitle1,
                    modifier = Modifier.padding(vertical = 16.dp)
                )
            }
            item {
                StarRatingInput(
                    desc = String.ratingPrompt,
                    value = rating.value,
                    valueOnChange = { rating.value = it }
                )
            }
            item {
                // The navigation-bar and IME padding keep the field clear of the system bar and
                // the on-screen keyboard.
                EMBasicTextField(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding(),
                    value = comments.value,
                    onValueChange = { comments.value = it },
                    label = {
                        Text(
                            commentsPrompt(!commentsRequired(rating)),
                            style = typography.body1,
                            color = grey700
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun FlexDraftSetupCompleteScreen_Preview() = EmberTheme {
    // No save or presenter is passed, so pressing the button in the preview reaches the null-save
    // branch in handleSave.
    FlexDraftSetupCompleteScreen(
        year = 2022,
        initialRating = 5,
        initialComments = "This draft was AMAZING"
    )
}

/**
 * A rating of 3 gives 3 < 4, so a comment is required, while a rating of 4 or a null rating does
 * not require one.
 */
private fun commentsRequired(
    rating: MutableState<Int?>
): Boolean {
    return rating.value != null && rating.value!! < Int.minimumRatingWithoutComments
}

private fun commentsRequirementFulfilled(
    rating: MutableState<Int?>,
    comments: MutableState<String>
): Boolean {
    // isNotBlank means a comment made only of spaces still leaves a low rating unfulfilled.
    return if (commentsRequired(rating)) comments.value.isNotBlank() else true
}

private fun requirementsFulfilled(
    rating: MutableState<Int?>,
    comments: MutableState<String>
): Boolean {
    // A null rating always disables the button, even though commentsRequired treats it as needing
    // no comment; for example, rating 2 with "ok" passes, and rating 2 with "" fails.
    return rating.value != null && commentsRequirementFulfilled(rating, comments)
}

/**
 * Both the bottom button and the back handler call this with the screen's own state objects, so
 * any change it makes to isLoading shows up on the button.
 */
private suspend fun handleSave(
    notificationPresenter: EMNotificationPresenter?,
    isLoading: MutableState<Boolean>,
    save: (suspend (rating: Int?, comments: String) -> Unit)?,
    rating: MutableState<Int?>,
    comments: MutableState<String>
) {
    // Only ClientError is caught here, so any other exception still propagates, but the finally
    // block clears the loading flag first.
    try {
        isLoading.value = true
        ClientError.wrapIfThrown {
            // A missing save function is thrown inside the wrapIfThrown block, so whatever
            // conversion that block applies to thrown errors also applies here.
            if (save == null) throw Error("Invalid save fn")
            save(rating.value, comments.value)
        }
    } catch(e: ClientError) {
        // When no presenter is supplied, the caught error is dropped without being shown.
        notificationPresenter?.show(error = e)
    } finally {
        // This runs after success and after failure alike, so the button leaves its loading state
        // in both cases.
        isLoading.value = false
    }
}
