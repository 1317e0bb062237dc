/*
 * Declares one suspending call that sends a nullable push token along with device info.
 */
package com.calretix.ember.data.repositories.ember.v2.components

import com.selnonia.EmberClient.models.UserDevicePushToken
import java.io.IOException
import unnamed.DeviceInfo

interface UserDevicesRepository {
    @Throws(IOException::class)
    suspend fun updateUserDevices(
        pushToken: UserDevicePushToken?,
        deviceInfo: DeviceInfo
    )
}
