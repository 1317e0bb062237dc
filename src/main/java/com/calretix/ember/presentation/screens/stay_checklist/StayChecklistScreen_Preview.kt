/*
 * Compose previews for the checklist screen. The first builds a check-in checklist for a mock home
 * with one generated category of seven questions. It wraps that checklist in remembered screen
 * state and renders the real screen with responses optional. The second only draws a text label
 * inside the app theme, without the screen itself.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.stay_checklist.Category
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.util.UUID

@Preview
@Composable
fun StayChecklistScreenPreview() {
    // Builds a category whose id and question ids are fresh random UUIDs, and whose names and
    // texts include num so categories from different calls can be told apart. It mixes three
    // yes/no, three check and one rating question. Only the second yes/no question has a
    // follow-up, paired with a set holding YES.
    fun generateCategory(num: Int): Category {
        return Category(
            id = UUID.randomUUID().toString(),
            name = "Example category $num",
            desc = "Example description $num",
            null,
            questions = listOf(
                YesNoQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example yes no question 1"
                ),
                YesNoQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example yes no question 2",
                    followUpQuestion = "Example follow up question?",
                    followUpQuestionAnswer = setOf(YesNoQuestion.Answer.YES)
                ),
                YesNoQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example yes no question 3"
                ),
                CheckQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example check question 1"
                ),
                CheckQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example check question 2"
                ),
                CheckQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example check question 3"
                ),
                RatingQuestion(
                    id = UUID.randomUUID().toString(),
                    text = "Cat $num - Example rating question"
                ),
            )
        )
    }
    
    val home = createMockHome()
    // homeID comes from the mock home's id. With a single category, generateCategory(0) labels
    // every question "Cat 0".
    val checklist = StayChecklist(
        id = UUID.randomUUID().toString(),
        homeID = home.id,
        type = StayChecklistType.CHECK_IN,
        status = Status.NOT_STARTED,
        categories = listOf(
            generateCategory(0),
        )
    )

    // Hands the generated checklist to the state holder as its initial checklist. The screen below
    // receives only that state, not the checklist directly.
    val state = rememberStayChecklistScreenState(
        initialChecklist = checklist
    )

    // Shows only the case where allResponsesRequired is false; pass true to preview the other
    // case.
    StayChecklistScreen(
        allResponsesRequired = false,
        state = state
    )
}

@Preview(showBackground = true)
@Composable
fun StayChecklistScreen_Preview() {
    // Wraps a plain text in the app theme, so this preview shows a themed label rather than the
    // checklist layout.
    EmberTheme {
        Text(text = "StayChecklistScreen", modifier = Modifier.fillMaxWidth())
    }
}
