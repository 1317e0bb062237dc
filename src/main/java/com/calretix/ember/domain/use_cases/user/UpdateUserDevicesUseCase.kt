/*
 * Fetches the current Firebase Cloud Messaging token, wraps it as an FCM push token, gathers
 * device info from the application context and sends both to the repository. The token callback is
 * turned into a suspend call, so invoke waits for it before the rest runs. Any failure other than
 * cancellation is printed and swallowed, and the caller gets no result either way.
 */
package com.calretix.ember.domain.use_cases.user

import android.content.Context
import com.selnonia.EmberClient.models.UserDevicePushToken
import com.selnonia.EmberClient.models.UserDevicePushTokenProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.calretix.ember.data.repositories.ember.v2.Repository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellationException
import unnamed.DeviceInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateUserDevicesUseCase @Inject constructor(private val repository: Repository, @ApplicationContext private val appContext: Context) {
    suspend operator fun invoke() {
        try {
            val fcmPushToken = getFirebaseMessagingToken()
            val pushToken = UserDevicePushToken(fcmPushToken, UserDevicePushTokenProvider.FCM)
            val deviceInfo = DeviceInfo.getDeviceInfo(appContext)
            repository.updateUserDevices(pushToken = pushToken, deviceInfo = deviceInfo)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            println("Error updating user devices: $err")
        }
    }

    private suspend fun getFirebaseMessagingToken(): String {
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    // A failed task with no exception still resumes with an error, so the
                    // suspended caller never hangs.
                    continuation.resumeWithException(task.exception ?: Exception("Unknown error fetching FCM token"))
                }
            }
        }
    }
}
