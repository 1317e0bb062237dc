/*
 * Yes/no question with an optional follow-up that certain answers trigger; Gson maps the strings
 * yes and no to Answer.
 */
package com.calretix.ember.data.models.stay_checklist.question

import com.google.gson.annotations.SerializedName

data class YesNoQuestion(
    override val id: String,
    override val text: String,
    val answer: Answer? = null,
    val followUpQuestion: String? = null,
    val followUpQuestionAnswer: Set<Answer>? = null,
    val followUpAnswer: String? = null
): Question {

    enum class Answer {
        @SerializedName("yes")
        YES,

        @SerializedName("no")
        NO,
    }

    override val type: QuestionType get() = QuestionType.YES_NO

    /**
     * With followUpQuestionAnswer {NO}, the answer NO is complete only once followUpAnswer is set,
     * while the answer YES is complete at once.
     */
    override fun isComplete(): Boolean {
        return hasAnswer &&
                (followUpQuestionAnswer == null ||
                !followUpQuestionAnswer.contains(answer) ||
                followUpAnswer != null)
    }

    override val hasAnswer: Boolean
        get() = answer != null

}
