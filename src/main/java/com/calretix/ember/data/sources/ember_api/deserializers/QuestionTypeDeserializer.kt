package com.calretix.ember.data.sources.ember_api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.CheckQuestionDTO
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.QuestionDTO
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.RatingQuestionDTO
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.YesNoQuestionDTO

/**
 * Provides an override on the standard deserialization behavior for a theoretical
 * [QuestionDTO] of some unknown type, producing the matching QuestionDTO subtype.
 */
internal enum class QuestionTypeDeserializer {
    /**
     * Each constant maps to exactly one concrete subclass. The context parses obj as that class,
     * and the result is widened to QuestionDTO.
     */
    YES_NO {
        override fun deserialize(ctx: JsonDeserializationContext, obj: JsonElement) =
            ctx.deserialize<QuestionDTO>(obj, YesNoQuestionDTO::class.java)

    },
    CHECK {
        override fun deserialize(ctx: JsonDeserializationContext, obj: JsonElement) =
            ctx.deserialize<QuestionDTO>(obj, CheckQuestionDTO::class.java)

    },
    RATING {
        override fun deserialize(ctx: JsonDeserializationContext, obj: JsonElement) =
            ctx.deserialize<QuestionDTO>(obj, RatingQuestionDTO::class.java)
    };

    /**
     * Returns a QuestionDTO of the apparent subtype.
     */
    abstract fun deserialize(ctx: JsonDeserializationContext, obj: JsonElement): QuestionDTO

}
