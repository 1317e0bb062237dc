/*
 * Turns a content block JSON object into a ContentBlockDTO subtype by matching its integer "type"
 * field against each ContentBlockType rawValue. TEXT, IMAGE and VIDEO hand the same object back to
 * the Gson context with the concrete class, and any other number yields UnknownBlockDTO rather
 * than an error.
 */
package com.calretix.ember.data.sources.ember_api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calretix.ember.data.models.guide.content_block.ContentBlockType
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.ContentBlockDTO
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.ImageBlockDTO
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.TextBlockDTO
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.UnknownBlockDTO
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.VideoBlockDTO
import java.lang.reflect.Type

/**
 * Handles deserialization and casting to a specific [ContentBlockDTO] subtype based on the 'type'
 * property of the block JSON resource.
 */
class GuideContentBlockDeserializer : JsonDeserializer<ContentBlockDTO> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ContentBlockDTO {
        // Enforce that json isn't null and that it's an object
        if (json?.isJsonObject != true) throw Error("Got null when expecting a value")
        val obj = json.asJsonObject

        return with(context) {
            if (this != null) {
                // A missing "type" field makes get return null and asInt throw, so only numeric
                // values reach the branches; a number with no matching rawValue goes to else.
                when (obj.get("type").asInt) {
                    // Passing the concrete class makes the context fill that subtype's fields from
                    // the same object, and the result is typed only as the base DTO.
                    ContentBlockType.TEXT.rawValue -> deserialize<ContentBlockDTO>(obj, TextBlockDTO::class.java)
                    ContentBlockType.IMAGE.rawValue -> deserialize<ContentBlockDTO>(obj, ImageBlockDTO::class.java)
                    ContentBlockType.VIDEO.rawValue -> deserialize<ContentBlockDTO>(obj, VideoBlockDTO::class.java)
                    else -> UnknownBlockDTO
                }
            } else {
                // Without a context there is nothing to delegate to, so no block can be built.
                throw Error("Invalid deserialization context")
            }
        }
    }
}
