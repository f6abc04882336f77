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

    /** The login button of the forced-logout screen: the screens behind it show the login. */
    default void takeActionLogin() {
        onInactive();
    }

    /** The continue button of the forced-logout screen: the screens behind it go back to the start. */
    default void takeActionWebview() {
        onActive();
    }

    /** Back on the forced-logout screen: as continue, the screens behind it go back to the start. */
    default void handleBackPress() {
        onActive();
    }
}
