/*
 * Helpers that update checklist state without mutation: each returns a new list in which the first
 * category or question with a matching ID is replaced by a modified copy. Later duplicates of that
 * ID are left alone, and a list with no match comes back as an unchanged copy. Category-level
 * functions find the category, then hand its question list to the question-level functions.
 */
package com.calretix.ember.data.models.stay_checklist

import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.data.models.stay_checklist.question.Question
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion

// Returns a copy with the first element matching the predicate replaced by the function's result.
private fun <T> List<T>.update(predicate: (T) -> Boolean, function: (T) -> T): List<T> {
    val mutable = toMutableList()
    val index = mutable.indexOfFirst(predicate)
    // A negative index means no element matched, so nothing is replaced.
    if (index >= 0) mutable[index] = function(mutable[index])
    return mutable
}

/**
 * The answer is cast with as? to the type each question kind expects, so a mismatched value sets
 * the answer to null; for example, passing 3 to a yes/no question leaves it unanswered. Question
 * kinds not listed are returned unchanged.
 */
internal fun <Answer> List<Question>.update(questionID: String, answer: Answer): List<Question> {
    return this.update(
        {
            it.id == questionID
        },
        {
            when (it) {
                is YesNoQuestion -> {
                    it.copy(
                        answer = answer as? YesNoQuestion.Answer
                    )
                }
                is CheckQuestion -> {
                    it.copy(
                        answer = answer as? Boolean
                    )
                }
                is RatingQuestion -> {
                    it.copy(
                        answer = answer as? Int
                    )
                }
                else -> {
                    it
                }
            }
        }
    )
}

/**
 * Only yes/no questions carry a follow-up answer; any other matching question is returned as it
 * is.
 */
internal fun List<Question>.update(questionID: String, followUpAnswer: String): List<Question> {
    return this.update(
        {
            it.id == questionID
        },
        {
            when (it) {
                is YesNoQuestion -> {
                    it.copy(
                        followUpAnswer = followUpAnswer
                    )
                }
                else -> {
                    it
                }
            }
        }
    )
}

internal fun List<Category>.updateComments(categoryID: String, comments: String): List<Category> {
    return update(
        {
            it.id == categoryID
        },
        {
            it.copy(
                comments = comments
            )
        }
    )
}

/**
 * The generic answer is not checked here; its type is only tested by the question-level cast,
 * after the category is found.
 */
internal fun <Answer> List<Category>.update(categoryID: String, questionID: String, answer: Answer): List<Category> {
    return update(
        {
            it.id == categoryID
        },
        {
            it.copy(
                questions = it.questions.update(questionID, answer)
            )
        }
    )
}

internal fun List<Category>.update(categoryID: String, questionID: String, followUpAnswer: String): List<Category> {
    return update(
        {
            it.id == categoryID
        },
        {
            it.copy(
                questions = it.questions.update(questionID, followUpAnswer)
            )
        }
    )
}
