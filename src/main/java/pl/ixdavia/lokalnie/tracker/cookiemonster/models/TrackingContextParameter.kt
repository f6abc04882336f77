/*
 * Lists the app, device, network, OS, screen and library context values for tracking, each keyed
 * by a group and a label. Labels repeat across groups, for example "version" under app, os and
 * library, so only the pair identifies an entry.
 */
package pl.ixdavia.lokalnie.tracker.cookiemonster.models

internal enum class TrackingContextParameter(
  internal val group: String?,
  internal val label: String
) {
  APP_VERSION(group = "app", label = "version"),
  APP_PACKAGE_ID(group = "app", label = "package"),

  DEVICE_MANUFACTURER(group = "device", label = "manufacturer"),
  DEVICE_MODEL(group = "device", label = "model"),
  DEVICE_SDK(group = "device", label = "sdk"),

  NETWORK_WIFI(group = "network", label = "wifi"),
  NETWORK_CELLULAR(group = "network", label = "cellular"),
  NETWORK_CARRIER(group = "network", label = "carrier"),

  OS_NAME(group = "os", label = "name"),
  OS_VERSION(group = "os", label = "version"),

  SCREEN_DENSITY(group = "screen", label = "density"),
  SCREEN_WIDTH(group = "screen", label = "width"),
  SCREEN_HEIGHT(group = "screen", label = "height"),
  SCREEN_XDPI(group = "screen", label = "xdpi"),
  SCREEN_YDPI(group = "screen", label = "ydpi"),

  LIBRARY_NAME(group = "library", label = "name"),
  LIBRARY_VERSION(group = "library", label = "version"),

  /**
   * This is the only entry with a null group, so any code that reads group must handle null.
   */
  USER_AGENT(group = null, label = "userAgent"),
}
