package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Device information and identification. */
data class DeviceInfo(
  val os: String,
  val model: String,
  val installedAppVersion: String,
  val deviceIdentifier: String?,
) {
  companion object {
    /**
     * Loads device information and an installation ID from Firebase.
     *
     * May wait up to five seconds for the Firebase installation ID.
     */
    suspend fun getDeviceInfo(context: Context): DeviceInfo {
      val os = Build.VERSION.RELEASE ?: "Unknown"
      val model = Build.MODEL ?: "Unknown"
      val pm = context.packageManager
      val packageName = context.packageName
      // Example: "[com.example.app] 1.2.0". A null versionName gives "[com.example.app] unknown";
      // an unknown package gives plain "unknown".
      val version = try {
        "[$packageName] ${pm.getPackageInfo(packageName, 0).versionName ?: "unknown"}"
      } catch (e: PackageManager.NameNotFoundException) {
        "unknown"
      }

      return DeviceInfo(
        os = os,
        model = model,
        installedAppVersion = version,
        deviceIdentifier = getFirebaseInstallationId(),
      )
    }

    /**
     * Tasks.await blocks its thread, so it runs on the IO dispatcher rather than the caller's. A
     * timeout leaves deviceIdentifier null.
     */
    private suspend fun getFirebaseInstallationId() = withContext(Dispatchers.IO) {
      try {
        // Wait at most five seconds; any failure yields null.
        Tasks.await(FirebaseInstallations.getInstance().id, 5, TimeUnit.SECONDS)
      } catch (e: Exception) {
        null
      }
    }
  }
}
