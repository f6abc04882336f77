package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.q_2;

import app.login.LoginResultContract;

/**
 * Checks URIs, builds intents, and switches between destinations or fragments.
 */
public interface IntentNavigator {
    boolean canHandle(Uri uri);

    Intent createIntent(String url);

    LoginResultContract getShareHandler();

    /**
     * addToBackStack decides whether the destination is kept for back navigation.
     */
    void navigate(NavigationDestination destination, boolean addToBackStack);

    void showFragment(q_2 fragment);
}
