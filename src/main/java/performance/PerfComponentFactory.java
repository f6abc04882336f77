/*
 * Builds a PerformanceMonitor from seven injected providers, acting as a Factory whose get()
 * resolves every dependency at call time. The constructor only stores the providers, and nothing
 * is fetched until get() runs. Each get() call resolves all seven again and constructs a fresh
 * monitor from them.
 */
package performance;

import appcore.CoreApp;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import deferred.ValueProvider;
import factories.Factory;
import installations.InstallationsService;
import perfconfig.PerfConfigManager;
import perfmodule.AppProvider;
import perfmodule.ConfigResolverProvider;
import perfmodule.InstallationsProvider;
import perfmodule.RemoteConfigManagerProvider;
import perfmodule.SessionManagerProvider;
import perfmodule.SettingsProvider;
import perfmodule.TransportProvider;
import provider.Provider;
import remoteconfig.RemoteSettings;
import transport.TransportSource;

public final class PerfComponentFactory implements Factory {
    public final Provider<CoreApp> firebaseAppProvider;
    public final Provider<ValueProvider<RemoteSettings>> settingsProvider;
    public final Provider<InstallationsService> sessionProvider;
    public final Provider<ValueProvider<TransportSource>> transportProvider;
    public final Provider<RemoteConfigManager> remoteConfigProvider;
    public final Provider<PerfConfigManager> configResolverProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    public PerfComponentFactory(AppProvider appProvider, SettingsProvider settingsSource, InstallationsProvider sessionSource, TransportProvider transportSource, RemoteConfigManagerProvider remoteConfigSource, ConfigResolverProvider configResolverSource, SessionManagerProvider sessionManagerSource) {
        // The double cast through raw Provider is unchecked, so a provider yielding the wrong type
        // fails only when get() uses its value, not here.
        this.firebaseAppProvider = (Provider<CoreApp>) (Provider) appProvider;
        // SettingsProvider already matches the field's type, so it needs no cast.
        this.settingsProvider = settingsSource;
        this.sessionProvider = (Provider<InstallationsService>) (Provider) sessionSource;
        this.transportProvider = (Provider<ValueProvider<TransportSource>>) (Provider) transportSource;
        this.remoteConfigProvider = (Provider<RemoteConfigManager>) (Provider) remoteConfigSource;
        this.configResolverProvider = (Provider<PerfConfigManager>) (Provider) configResolverSource;
        this.sessionManagerProvider = (Provider<SessionManager>) (Provider) sessionManagerSource;
    }

    @Override
    public final Object get() {
        // Arguments are fetched left to right and passed by position, so their order must match
        // the PerformanceMonitor constructor; an exception from any provider aborts creation.
        return new PerformanceMonitor(this.firebaseAppProvider.get(), this.settingsProvider.get(), this.sessionProvider.get(), this.transportProvider.get(), this.remoteConfigProvider.get(), this.configResolverProvider.get(), this.sessionManagerProvider.get());
    }
}
