package com.calretix.ember.data.models

import com.calretix.ember.BuildConfig
import com.google.firebase.FirebaseOptions

/**
 * The Firebase project the app signs in against, one per API key that BuildConfig holds.
 */
enum class AuthConfig(
    private val apiKey: String,
    private val applicationId: String,
    private val projectId: String,
) {
    PRODUCTION(BuildConfig.FIREBASE_PROD_API_KEY, "ember-prod-app-id", "ember-prod"),
    DEVELOPMENT(BuildConfig.FIREBASE_DEV_API_KEY, "ember-dev-app-id", "ember-dev"),
    ;

    val firebaseOptions: FirebaseOptions
        get() = FirebaseOptions.Builder()
            .setApiKey(apiKey)
            .setApplicationId(applicationId)
            .setProjectId(projectId)
            .build()
}
