package app.labels

import android.os.Build

/** What the user agent tells of the device. */
interface DeviceInfoProvider {
    val manufacturer: String
    val model: String
    val osVersion: String
}

/** The running device, from android.os.Build. */
class DeviceInfo : DeviceInfoProvider {
    override val manufacturer: String get() = Build.MANUFACTURER
    override val model: String get() = Build.MODEL
    override val osVersion: String get() = Build.VERSION.RELEASE
}
