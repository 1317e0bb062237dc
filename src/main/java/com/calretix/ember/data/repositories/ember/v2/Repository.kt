/*
 * Merges the user-device and property call sets into one Repository type.
 */
package com.calretix.ember.data.repositories.ember.v2

import com.calretix.ember.data.repositories.ember.v2.components.PropertiesRepository
import com.calretix.ember.data.repositories.ember.v2.components.UserDevicesRepository

interface Repository : UserDevicesRepository, PropertiesRepository
