/*
 * Wraps a single View that is itself the root, tagged by kind. getRoot casts it to TextView for
 * kind 0 and to FrameLayout for any other kind, so kind must match the view's real type or the
 * cast throws.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableViewBinding implements ViewBinding {
    public final int kind;

    public final View rootView;

    public SwitchableViewBinding(View view, int kind) {
        this.kind = kind;
        this.rootView = view;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return (TextView) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }
}
