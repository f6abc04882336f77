/*
 * Reports the device's Android API level as a decimal string, for example "33", from
 * Build.VERSION.SDK_INT.
 */
package app.analytics.device;

import android.os.Build;

import app.tracking.model.ValueProvider;

/**
 * Android SDK version provider implementation.
 */
public final class AndroidSdkIntProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return String.valueOf(Build.VERSION.SDK_INT);
  }
}
