// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): the client of the
// backend stand-in's sign-in service, reached over plain HTTP.
package com.google.firebase.auth

import com.google.firebase.FirebaseNetworkException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Calls the sign-in service at host:port from firebase.auth.emulator.host / FIREBASE_AUTH_EMULATOR_HOST. */
internal object SignInService {
    /**
     * POSTs [body] to /stub-auth/[path] and returns the answer; a refusal throws
     * [FirebaseAuthException] with the service's error, an unreachable service
     * FirebaseNetworkException.
     */
    fun post(path: String, body: JSONObject): JSONObject {
        val host = System.getProperty("firebase.auth.emulator.host")
            ?: System.getenv("FIREBASE_AUTH_EMULATOR_HOST")
            ?: throw FirebaseNetworkException("No sign-in service: set firebase.auth.emulator.host or FIREBASE_AUTH_EMULATOR_HOST")
        val connection = URL("http://$host/stub-auth/$path").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            val answer = if (text.isBlank()) JSONObject() else JSONObject(text)
            if (status != 200) {
                val error = answer.optString("error").ifEmpty { "HTTP_$status" }
                throw FirebaseAuthException(error, "The sign-in service refused /stub-auth/$path: $error")
            }
            return answer
        } catch (e: IOException) {
            throw FirebaseNetworkException("The sign-in service at $host can't be reached: ${e.message}")
        } finally {
            connection.disconnect()
        }
    }
}
