/*
 * Wires the app's dependencies: a preferences DataStore backs a singleton AppState, whose settings
 * supply the auth configuration and both API base URLs. The auth repository wraps a
 * FirebaseAuthAPI that also gets the secure credential storage. Both Ember repositories depend on
 * that auth repository. The first receives it directly, while the V2 one only receives an ID
 * token, fetched when the repository is built and placed in an OkHttp interceptor. The
 * repositories are unscoped, so each injection builds a new one, while the DataStore, AppState,
 * notification objects and credential storage are singletons.
 */
package com.calretix.ember.domain.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.selnonia.EmberClient.apis.EmberApi
import com.calretix.ember.data.repositories.auth.AuthRepository
import com.calretix.ember.data.repositories.auth.FirebaseAuthRepositoryImpl
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.repositories.ember.EmberRepositoryImpl
import com.calretix.ember.data.repositories.ember.EmberRepositoryV2Impl
import com.calretix.ember.data.repositories.ember.v2.AuthInterceptor
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.calretix.ember.data.sources.auth_api.FirebaseAuthAPI
import com.calretix.ember.data.sources.ember_api.createEmberAPI
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.services.SecureCredentialStorage
import com.calretix.ember.services.SecureCredentialStorageService
import com.calretix.ember.services.notification.DefaultNotificationHandler
import com.calretix.ember.services.notification.NotificationHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

@Module
class AppModule {

    /**
     * The delegate creates the DataStore for the "preferences" file on first access; DataStore
     * allows one active instance per file, so only the singleton provider below reads it.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext app: Context): DataStore<Preferences> =
        app.dataStore

    @Provides
    @Singleton
    fun provideAppState(dataStore: DataStore<Preferences>): AppState =
        AppState(dataStore)

    /**
     * Unscoped, so every injection creates a new FirebaseAuthAPI around the current AppState
     * settings.
     */
    @Provides
    fun provideAuthRepository(
        @ApplicationContext app: Context,
        appState: AppState,
        credentialStorage: SecureCredentialStorage,
    ): AuthRepository =
        FirebaseAuthRepositoryImpl(
            FirebaseAuthAPI(app, appState.appSettings.authConfig, credentialStorage),
        )

    @Provides
    fun provideEmberRepository(appState: AppState, authRepo: AuthRepository): EmberRepository =
        EmberRepositoryImpl(
            createEmberAPI(appState.appSettings.baseURL),
            authRepo,
        )

    @Provides
    fun provideEmberRepositoryV2(appState: AppState, authRepo: AuthRepository): Repository {
        // runBlocking blocks the injecting thread until getIDToken returns, and the interceptor
        // keeps that value; because this provider is unscoped, each injection fetches a token
        // again.
        val authInterceptor = AuthInterceptor(runBlocking { authRepo.getIDToken() })

        // This client belongs only to the V2 API: connects may take 10 seconds, reads 30 and
        // writes 15 before the call fails.
        val client = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        return EmberRepositoryV2Impl(
            EmberApi(
                basePath = appState.appSettings.baseURLv2,
                client = client
            )
        )
    }

    @Provides
    @Singleton
    fun provideNotificationPresenter(): EMNotificationPresenter = EMNotificationPresenter()

    @Provides
    @Singleton
    fun provideNotificationHandler(): NotificationHandler = DefaultNotificationHandler()

    @Provides
    @Singleton
    fun provideSecureCredentialStorageService(@ApplicationContext context: Context): SecureCredentialStorage =
        SecureCredentialStorageService(context)
}
