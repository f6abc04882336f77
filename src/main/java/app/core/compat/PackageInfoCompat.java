/*
 * Builds the PackageManager.PackageInfoFlags value with no flags set. PackageInfoFlags exists only
 * from API 33, so this method needs that level.
 */
package app.core.compat;

import android.content.pm.PackageManager;

public final class PackageInfoCompat {

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
