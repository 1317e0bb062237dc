package com.calretix.ember.data.repositories.ember.v2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the ID token it was built with as a bearer token on every v2 request. The token is not
 * refreshed; a new interceptor is built with each injection of the v2 repository.
 */
class AuthInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .build(),
        )
}
