/*
 * Holds one shared Configs.Config, built once by Configs.Factory.create when the class loads.
 */
package app.config;

import app.settings.Configs;

public final class DefaultConfigs {
    public static final Configs.Config DEFAULT_CONFIG = Configs.Factory.create();
}
