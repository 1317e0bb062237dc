/*
 * Initializes Firebase at app start with options taken from settings in the injected preferences
 * DataStore.
 */
package com.calretix.ember

import com.google.firebase.FirebaseApp
import com.calretix.ember.data.models.getAppSettings
import dagger.hilt.android.HiltAndroidApp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject

@HiltAndroidApp
class AppClass : Hilt_AppClass() {

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreate() {
        super.onCreate()

        // Must follow super.onCreate(), which performs the Hilt injection of dataStore.
        getAppSettings(dataStore).authConfig.let { FirebaseApp.initializeApp(this, it.firebaseOptions) }
    }
}
