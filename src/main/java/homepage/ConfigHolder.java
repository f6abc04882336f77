package homepage;

/**
 * Carries a single configuration value, limit, fixed at 2.
 */
public final class ConfigHolder {
    public final int limit = 2;

    public ConfigHolder() {
    }
}
