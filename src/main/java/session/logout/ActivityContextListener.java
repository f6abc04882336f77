/*
 * Injects a forced-logout activity through its generated component once a context becomes
 * available.
 */
package session.logout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final ForcedLogoutBaseActivity activity;

    public ActivityContextListener(ForcedLogoutBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag makes this run only once per activity. The component is cast to
        // ForcedLogoutListener and given the activity cast to ForcedLogoutActivity, so any other
        // subclass fails the cast.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ForcedLogoutListener) this.activity.generatedComponent()).onForcedLogout((ForcedLogoutActivity) this.activity);
        }
    }
}
