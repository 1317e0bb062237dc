/*
 * Renders the body of one checklist category: a top divider, an optional italic description, one
 * row per question picked by its concrete subtype, and an optional comments row. Every row sends
 * answer edits and notification requests to the nullable delegate, keyed by the question's id.
 * With a null delegate the rows still render, but their callbacks do nothing. Questions appear in
 * list order.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.data.models.stay_checklist.question.Question
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion
import com.calretix.ember.presentation.components.DottedColumnDivider
import com.calretix.ember.presentation.screens.stay_checklist.components.questions.CheckQuestionRow
import com.calretix.ember.presentation.screens.stay_checklist.components.questions.RatingQuestionRow
import com.calretix.ember.presentation.screens.stay_checklist.components.questions.YesNoQuestionRow
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500

/**
 * Padding stacks: 16dp on each side, then 16dp above and 8dp below, applied before fillMaxWidth.
 */
@Composable
private fun CategoryDesc(
    modifier: Modifier = Modifier,
    desc: String
) {

    Text(
        desc,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        color = grey500,
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.body1
    )
}

/**
 * The `comments` text is passed straight to the comments row, and all edits go back through
 * `delegate`.
 */
@Composable
fun CategoryBody(
    modifier: Modifier = Modifier,
    delegate: CategoryBodyDelegate?,
    checklistType: StayChecklistType,
    desc: String?,
    questions: List<Question>,
    additionalCommentsEnabled: Boolean,
    commentsRequired: Boolean,
    comments: String,
    commentsPlaceholder: String?
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Divider(color = grey100)

        // A null description shows nothing, but an empty string still draws a padded, empty Text.
        desc?.let { CategoryDesc(desc = it) }

        questions.forEach { question ->

            when(question) {
                is YesNoQuestion -> {
                    // Null main answers are dropped, so clearing a yes/no answer is never sent to
                    // the delegate. A null follow-up answer is sent as an empty string instead.
                    YesNoQuestionRow(
                        notificationPresenter = { delegate?.presentNotification(it) },
                        question = question,
                        updateAnswer = { answer -> answer?.let { delegate?.update(question.id, it) } },
                        updateFollowUpAnswer = { delegate?.update(question.id, it ?: "") }
                    )
                }
                is CheckQuestion -> {
                    CheckQuestionRow(
                        notificationPresenter = { delegate?.presentNotification(it) },
                        question = question,
                        updateAnswer = { delegate?.update(question.id, it) }
                    )
                }
                is RatingQuestion -> {
                    // Only rating rows receive the checklist type.
                    RatingQuestionRow(
                        notificationPresenter = { delegate?.presentNotification(it) },
                        checklistType = checklistType,
                        question = question,
                        updateAnswer = { delegate?.update(question.id, it) }
                    )
                }
            }

            // Draws a divider only between rows. The check uses equality with the last element, so
            // any earlier question equal to the last one also gets no divider. Example: three
            // distinct questions give two dividers. An empty list runs no iterations.
            if (question != questions.lastOrNull()) {
                DottedColumnDivider()
            }
        }


        // `optional` is the inverse of `commentsRequired`. Comment edits use the single-argument
        // `update`, which is separate from the per-question id-keyed calls.
        if (additionalCommentsEnabled) {
            CommentsRow(
                optional = !commentsRequired,
                comments = comments,
                placeholderText = commentsPlaceholder,
                updateComments = { delegate?.update(it) }
            )
        }
    }
}
