/*
 * Reads the http.agent system property on each call, so the value is null when that property is
 * unset.
 */
package app.analytics.device;

import app.tracking.model.ValueProvider;

/**
 * HTTP user agent provider implementation.
 */
public final class HttpUserAgentProvider implements ValueProvider {
  @Override
  public Object invoke() {
    return System.getProperty("http.agent");
  }
}
