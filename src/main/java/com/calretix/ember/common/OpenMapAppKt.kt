/*
 * Shows a home's location in an external map app through a geo: URI. It uses the coordinates with
 * the home's name as a label, and falls back to the formatted address when either coordinate is
 * missing.
 */
package com.calretix.ember.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.calretix.ember.data.models.home.Home

fun openMapApp(context: Context, home: Home) {
    // The geo:0,0?q= form makes the map app search for the query instead of centring on fixed
    // coordinates.
    val gmIntentUri = Uri.parse(
        "geo:0,0?q=${
            when {
                home.latitude == null || home.longitude == null -> home.formattedAddress
                else -> {
                    home.latitude.let {
                        "$it,${home.longitude}${"(${home.name})"}"
                    }
                }
            }
        }")
    val intent = Intent(Intent.ACTION_VIEW).also {
        it.data = gmIntentUri
    }

    // When no app can handle the intent, the exception is swallowed and nothing opens.
    try {
        ContextCompat.startActivity(context, intent, null)
    } catch (e: ActivityNotFoundException) { }
}
