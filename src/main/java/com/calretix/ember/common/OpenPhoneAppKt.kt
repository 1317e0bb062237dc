package com.calretix.ember.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

fun openPhoneApp(context: Context, phone: String) {
    val intent = Intent(Intent.ACTION_DIAL).also {
        it.data = Uri.parse("tel:$phone")
    }

    // If no dialer is installed, the exception is dropped and nothing opens.
    try {
        ContextCompat.startActivity(context, intent, null)
    } catch (e: ActivityNotFoundException) { }
}
