/*
 * Returns the Intent held under a fixed deep-link key, using the typed getParcelable overload from
 * API 33, or null when the bundle has none.
 */
package billing.ui;

import android.content.Intent;
import android.os.Bundle;

public final class DeepLinkIntentReader {
    public static Object getDeepLinkIntent(Bundle bundle) {
        return bundle.getParcelable("android-support-nav:controller:deepLinkIntent", Intent.class);
    }
}
