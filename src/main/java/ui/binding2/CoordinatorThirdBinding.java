/*
 * Stores a CoordinatorLayout root, a Button and an AppCompatImageView icon, and returns the root
 * from getRoot. It has the same fields as CoordinatorBinding and CoordinatorAltBinding, yet the
 * type system keeps the three apart.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorThirdBinding implements ViewBinding {
    public final Button button;

    public final AppCompatImageView icon;

    public final CoordinatorLayout rootView;

    public CoordinatorThirdBinding(CoordinatorLayout rootView, Button button, AppCompatImageView icon) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
