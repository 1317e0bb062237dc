package com.calretix.ember.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

fun sendTextMessage(context: Context, phone: String) {
    val intent = Intent(Intent.ACTION_SENDTO).also {
        it.data = Uri.parse("smsto:$phone")
    }

    // If no messaging app is installed, the exception is dropped and nothing opens.
    try {
        ContextCompat.startActivity(context, intent, null)
    } catch (e: ActivityNotFoundException) { }
}
