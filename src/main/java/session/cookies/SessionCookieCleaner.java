/*
 * Clears session data by removing the stored raw cookie entry from the shared preferences.
 */
package session.cookies;

import cleanup.SessionDataCleaner;

import core.cookies.CookiePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionCookieCleaner implements SessionDataCleaner {
    public final CookiePreferences sharedPrefs;

    public SessionCookieCleaner(CookiePreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        // The edit is committed with apply(), and the method returns Unit directly without
        // suspending.
        this.sharedPrefs.preferences.edit().remove("lokalnie_raw-cookie").apply();
        return Unit.INSTANCE;
    }
}
