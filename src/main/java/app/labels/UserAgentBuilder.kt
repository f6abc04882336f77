/*
 * Builds the User-Agent string from the app's package name and version name, the Android release
 * and device maker and model, a client id and a fixed tag. The app and device parts are computed
 * once, on first use.
 */
package app.labels

import android.os.Build
import app.core.compat.PackageInfoProvider

class UserAgentBuilder(
    private val context: PackageInfoProvider,
    private val deviceInfo: DeviceInfoProvider,
    private val cmuidProvider: Labeled,
) {
    private val appAgent: String by lazy {
        "${getPackageName()}/${getAppVersion()}"
    }

    private val deviceAgent: String by lazy {
        "Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})"
    }

    private val appTag: String = "(pl.ixdavia.lokalnie)"

    fun buildUserAgent(): String {
        // The client id is read on every call, so a change to the label shows in later strings.
        return "$appAgent (Client-Id ${cmuidProvider.label}) $deviceAgent $appTag"
    }

    private fun getAppVersion(): String {
        return context.getPackageInfo().versionName ?: "0.0.1"
    }

    private fun getPackageName(): String {
        return context.context.applicationContext.packageName
    }
}
