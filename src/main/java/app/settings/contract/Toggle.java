/*
 * Contract for something that reports whether it is enabled and exposes a Settings object.
 */
package app.settings.contract;

import app.settings.Settings;

public interface Toggle {
    boolean isEnabled();
    Settings getSettings();
}
