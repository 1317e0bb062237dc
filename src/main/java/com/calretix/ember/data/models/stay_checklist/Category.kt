/*
 * Models one checklist category with its questions and optional comments, and derives whether it
 * is complete: every question must be complete, and comments must be non-empty whenever the first
 * rating question has an answer below the minimum. With no questions and no rating, the category
 * counts as complete.
 */
package com.calretix.ember.data.models.stay_checklist

import com.calretix.ember.common.Identifiable
import com.calretix.ember.data.models.stay_checklist.question.Question
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion

/**
 * A first rating of 4 requires comments; a rating of 5 or more, or no rating answer, does not.
 */
private const val MINIMUM_RATING_WITHOUT_COMMENTS = 5

private const val RATING_PLACEHOLDER = "What could we have done better?"

data class Category(
    override val id: String,
    val name: String,
    val desc: String? = null,
    val comments: String? = null,
    val additionalCommentsEnabled: Boolean = false,
    val questions: List<Question> = emptyList()
): Identifiable<String> {

    val isComplete: Boolean get() = questions.all { it.isComplete() } && (!commentsRequired || !comments.isNullOrEmpty())

    // Comments are required when the first rating question is answered below the minimum rating.
    val commentsRequired: Boolean get() = questions
        .filterIsInstance<RatingQuestion>()
        .firstOrNull()
        ?.answer
        ?.let { it < MINIMUM_RATING_WITHOUT_COMMENTS }
        ?: false

    /**
     * Placeholder text is given only while comments are required; otherwise there is no hint.
     */
    val commentsPlaceholder: String? get() = when (commentsRequired) {
        true -> RATING_PLACEHOLDER
        false -> null
    }

}
