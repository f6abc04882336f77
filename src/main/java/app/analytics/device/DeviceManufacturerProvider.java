/*
 * Reports the device maker exactly as Build.MANUFACTURER gives it, with no trimming or case
 * change.
 */
package app.analytics.device;

import android.os.Build;

import app.tracking.model.ValueProvider;

/**
 * Device manufacturer provider implementation.
 */
public final class DeviceManufacturerProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return Build.MANUFACTURER;
  }
}
