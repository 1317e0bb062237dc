/*
 * Composite draft key of home, year and position, parcelable for passing between Android
 * components.
 */
package com.calretix.ember.data.models.flex.draft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("MemberVisibilityCanBePrivate")
@Parcelize
data class DraftID(
    val homeID: Int,
    val year: Int,
    val position: Int
) : Parcelable
