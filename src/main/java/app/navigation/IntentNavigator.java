/*
 * Navigation contract. It checks whether a URI can be handled, builds intents from URLs, navigates
 * to destinations or shows fragments, and exposes a login result contract.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.login.LoginResultContract;

public interface IntentNavigator {
    boolean canHandle(Uri uri);

    Intent createIntent(String url);

    LoginResultContract getShareHandler();

    /**
     * The login contract; the same as getShareHandler().
     */
    default LoginResultContract loginContract() {
        return getShareHandler();
    }

    void navigate(NavigationDestination destination, boolean addToBackStack);

    void showFragment(Fragment fragment);
}
