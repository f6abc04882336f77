/*
 * Supplies a fixed version string as a tracking value, unchanged between calls.
 */
package app.analytics.device;

import app.tracking.model.ValueProvider;

/**
 * App version provider implementation.
 */
public final class AppVersionProvider2 implements ValueProvider {
  @Override
  public Object invoke() {
    return "1.0.0";
  }
}
