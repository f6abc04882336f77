/*
 * Fetches the running app's own PackageInfo from PackageManager, using the PackageInfoFlags
 * overload from Android 13 and the deprecated int-flags one below it.
 */
package app.core.compat

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

class PackageInfoProvider(
    val context: Context
) {

    fun getPackageInfo(): PackageInfo = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    } catch (exception: PackageManager.NameNotFoundException) {
        // Rethrows the checked lookup failure as an unchecked exception, keeping the original
        // cause.
        throw PackageInfoException(exception)
    }

    class PackageInfoException(cause: Throwable?) : RuntimeException(cause)
}
