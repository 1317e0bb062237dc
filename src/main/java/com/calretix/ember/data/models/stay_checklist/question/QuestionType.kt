/*
 * Kind that each question reports through its type property.
 */
package com.calretix.ember.data.models.stay_checklist.question

enum class QuestionType {
    YES_NO,
    CHECK,
    RATING
}
