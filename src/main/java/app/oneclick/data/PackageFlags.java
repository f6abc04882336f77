/*
 * Builds a PackageManager.ApplicationInfoFlags value with no flag bits set.
 */
package app.oneclick.data;

import android.content.pm.PackageManager;

public final class PackageFlags {

  public static PackageManager.ApplicationInfoFlags defaultFlags() {
    return PackageManager.ApplicationInfoFlags.of(0L);
  }
}
