/*
 * Wraps any single view as a layout binding whose root is that view.
 */
package app.viewbinding;

import android.view.View;

public final class SingleViewBinding implements androidx.viewbinding.ViewBinding {
    public final View view;

    public SingleViewBinding(View view) {
        this.view = view;
    }

    @Override
    public final View getRoot() {
        return view;
    }
}
