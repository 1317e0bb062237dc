package com.calretix.ember.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

fun sendEmail(context: Context, email: String) {
    val intent = Intent(Intent.ACTION_SENDTO).also {
        it.data = Uri.parse("mailto:$email")
    }

    // If no mail app is installed, the exception is dropped and nothing opens.
    try {
        ContextCompat.startActivity(context, intent, null)
    } catch (e: ActivityNotFoundException) { }
}
