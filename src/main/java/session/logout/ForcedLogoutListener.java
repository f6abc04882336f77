/*
 * Declares one callback that receives a ForcedLogoutActivity instance.
 */
package session.logout;

import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity;

public interface ForcedLogoutListener {
    void onForcedLogout(ForcedLogoutActivity activity);
}
