/*
 * Supplies permission code with a context, a fragment manager, permission requests, the request
 * code and rationale checks.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface PermissionHost {
    Context getHostContext();

    FragmentManager getHostFragmentManager();

    void requestPermissions(String[] permissions, int requestCode);

    void setRequestCode(int requestCode);

    boolean shouldShowRequestPermissionRationale(String permission);
}
