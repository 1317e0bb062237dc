package com.calretix.ember.extensions

import com.google.gson.Gson
import kotlin.reflect.KClass
import retrofit2.HttpException

fun <T : Any> parseError(error: HttpException, type: KClass<T>): T? {
    // Returns null when there is no response or error body. Malformed JSON makes Gson throw. The
    // body is peeked, not consumed, so a later parse of the same error reads it again.
    error.response()?.errorBody()?.source()?.peek()?.inputStream()?.reader()?.let {
        return Gson().fromJson(it, type.java)
    }

    return null
}
