/*
 * Gives a snackbar an accessibility dismiss action. Node setup advertises the action and marks the
 * node dismissable, and performing the action calls bar.a().
 */
package snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import viewcompat.AccessibilityDelegateCompat;
import accessibilitycompat.AccessibilityNodeInfoCompat;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;
    public SnackbarAccessibilityDelegate(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }
    @Override
    public final void d(View host, AccessibilityNodeInfoCompat info) {
        a_6.onInitializeAccessibilityNodeInfo(host, info.a);
        // 1048576 is the dismiss action
        info.a(1048576);
        info.a.setDismissable(true);
    }
    @Override
    public final boolean g(View host, int action, Bundle args) {
        // The action id must equal the one added in d(). Returning true consumes it, and any other
        // action falls back to the base handling.
        if (action == 1048576) {
            bar.a();
            return true;
        }
        return super.g(host, action, args);
    }
}
