/*
 * Supplies a fixed application name string as a tracking value, the same on every call.
 */
package app.analytics.device;

import app.tracking.model.ValueProvider;

/**
 * Analytics app name provider implementation.
 */
public final class AnalyticsAppNameProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return "Cookie Monster Lokalnie Android Analytics";
  }
}
