/*
 * Supplies the constant operating system name "Android" as a tracking value.
 */
package app.analytics.device;

import app.tracking.model.ValueProvider;

/**
 * OS name provider implementation.
 */
public final class OsNameProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return "Android";
  }
}
