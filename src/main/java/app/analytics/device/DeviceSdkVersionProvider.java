/*
 * Reads Build.VERSION.SDK_INT on each call and returns it as a decimal string, for example "30".
 */
package app.analytics.device;

import android.os.Build;

import app.tracking.model.ValueProvider;

/**
 * Device SDK version provider implementation.
 */
public final class DeviceSdkVersionProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return String.valueOf(Build.VERSION.SDK_INT);
  }
}
