package app.analytics.device;

import provider.ValueProvider;

/**
 * HTTP user agent provider implementation.
 */
public final class HttpUserAgentProvider implements ValueProvider {
  /**
   * System.getProperty returns null when "http.agent" is not set.
   */
  @Override
  public Object invoke() {
    return System.getProperty("http.agent");
  }
}
