/*
 * Builds the single EmberAPI client. Retrofit turns each annotated interface method into an HTTP
 * call, Gson parses response bodies into DTOs using custom deserializers for three types, and
 * OkHttp carries the requests. The JvmName annotation fixes the Java facade class name to
 * EmberAPIKt.
 */
@file:JvmName("EmberAPIKt")

package com.calretix.ember.data.sources.ember_api

import com.google.gson.GsonBuilder
import com.calretix.ember.data.models.expression_tree.Expression
import com.calretix.ember.data.sources.ember_api.deserializers.ChecklistQuestionDeserializer
import com.calretix.ember.data.sources.ember_api.deserializers.ExpressionTreeDeserializer
import com.calretix.ember.data.sources.ember_api.deserializers.GuideContentBlockDeserializer
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.ContentBlockDTO
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.QuestionDTO

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * baseURL must be a valid HTTP URL ending in a slash, or Retrofit's baseUrl throws
 * IllegalArgumentException. Every endpoint path starts with a slash, so only the scheme, host and
 * port of the base URL are kept, and a base path such as /v2/ is dropped.
 */
fun createEmberAPI(baseURL: String): EmberAPI {
    // Each registerTypeAdapter binds exactly the declared class, not its subclasses. Only values
    // typed as Expression, QuestionDTO or ContentBlockDTO go through the custom deserializers, and
    // every other type uses Gson's reflective default.
    return Retrofit.Builder()
        .baseUrl(baseURL)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(
                        Expression::class.java,
                        ExpressionTreeDeserializer()
                    )
                    .registerTypeAdapter(
                        QuestionDTO::class.java,
                        ChecklistQuestionDeserializer()
                    )
                    .registerTypeAdapter(
                        ContentBlockDTO::class.java,
                        GuideContentBlockDeserializer()
                    )
                    .create()
            )
        )
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // At level NONE the interceptor writes nothing. At HEADERS or BODY it
                        // would also print the authorization header that each call sends.
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                .build()
        )
        .build()
        .create(EmberAPI::class.java)
}
