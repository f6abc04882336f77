package app.session;

import androidx.lifecycle.LiveData;
import app.state3.ViewState;

/**
 * Forced logout: schedules the logout work and hands on the resulting actions.
 */
public interface SessionView {
    void startForceLogoutWork();
    LiveData<ViewState> getForcedLogoutAction();
    void onActive();
    void onInactive();
}
