/*
 * Plugs performance monitoring into session events. It reports whether it is enabled, names itself
 * PERFORMANCE, and wraps each session's details.a into a PerfSessionInfo that it hands to the
 * SessionManager singleton.
 */
package performance;

import perfconfig.CollectionFlag;
import perfconfig.PerfConfigManager;
import perfconfig.SdkEnabledFlag;

import perfsession.PerfSessionInfo;

import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.util.d_2;
import com.google.firebase.sessions.api.SessionSubscriber;

public final class PerfSessionSubscriber implements SessionSubscriber {
    public final PerfConfigManager settings;

    public PerfSessionSubscriber(PerfConfigManager perfConfigManager) {
        this.settings = perfConfigManager;
    }

    @Override
    public final boolean a() {
        PerfConfigManager perfConfigManager = this.settings;
        SdkEnabledFlag.getInstance();
        d_2<Boolean> sdkEnabled = perfConfigManager.flagCache.getBoolean("fpr_enabled");
        // Returns false early when b() is false for both the collection flag read through the
        // stored settings and the cached fpr_enabled value; otherwise the answer comes from the
        // global PerfConfigManager instance, not the stored one.
        if (!perfConfigManager.readFlag(CollectionFlag.getInstance()).b() && !sdkEnabled.b()) {
            return false;
        }
        return PerfConfigManager.getInstance().isPerformanceEnabled();
    }

    @Override
    public final Name b() {
        return Name.PERFORMANCE;
    }

    @Override
    public final void c(SessionSubscriber.a_2 details) {
        PerfSessionInfo session = PerfSessionInfo.create(details.a);
        SessionManager.getInstance().updatePerfSession(session);
    }
}
