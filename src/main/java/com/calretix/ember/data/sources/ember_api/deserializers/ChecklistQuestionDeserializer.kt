/*
 * Turns a checklist question JSON object into a QuestionDTO by reading its "type" string and
 * handing the whole object, with the Gson context, to the matching QuestionTypeDeserializer entry.
 * An unknown type or a null result throws an Error instead of returning.
 */
package com.calretix.ember.data.sources.ember_api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.QuestionDTO
import java.lang.reflect.Type

class ChecklistQuestionDeserializer : JsonDeserializer<QuestionDTO> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): QuestionDTO {
        if (json == null || !json.isJsonObject)
            throw Error("Got null when expecting a value")
        val jsonObject = json.asJsonObject
        if (context == null)
            throw Error("Invalid deserialization context")

        // The "type" value picks the handler. For example, {"type":"yes_no", ...} goes to YES_NO,
        // while any other string, such as "text", becomes null and then reaches the Error below.
        val rawType = jsonObject.get("type").asString
        val stringRepresentation = when (rawType) {
            "rating" -> QuestionTypeDeserializer.RATING
            "yes_no" -> QuestionTypeDeserializer.YES_NO
            "check" -> QuestionTypeDeserializer.CHECK
            else -> null
        } ?: throw Error("Unsupported question type: $rawType")

        return stringRepresentation.deserialize(context, jsonObject)
            ?: throw Error("Got null when expecting a value for type: $rawType")
    }
}
