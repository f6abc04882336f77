/*
 * Reports the device model name from Build.MODEL, returned unchanged as the tracking value.
 */
package app.analytics.device;

import android.os.Build;

import app.tracking.model.ValueProvider;

/**
 * Device model provider implementation.
 */
public final class DeviceModelProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return Build.MODEL;
  }
}
