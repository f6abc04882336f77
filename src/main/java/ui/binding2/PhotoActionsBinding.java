/*
 * Wraps the photo actions sheet's inflated root and exposes its five action rows as typed fields.
 * bind is the only factory, so the caller inflates the layout and passes the root in. getRoot
 * returns that same LinearLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.uisellform.R;

/**
 * The photo actions sheet (app.photos.sheet.PhotoActionsSheet): retry, set as main, edit, remove and cancel.
 */
public final class PhotoActionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView actionRetry;
    public final TextView actionSetMain;
    public final TextView actionEdit;
    public final TextView actionRemove;
    public final TextView actionCancel;

    public PhotoActionsBinding(LinearLayout rootView, TextView actionRetry, TextView actionSetMain, TextView actionEdit,
            TextView actionRemove, TextView actionCancel) {
        this.rootView = rootView;
        this.actionRetry = actionRetry;
        this.actionSetMain = actionSetMain;
        this.actionEdit = actionEdit;
        this.actionRemove = actionRemove;
        this.actionCancel = actionCancel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PhotoActionsBinding bind(View root) {
        // All lookups run once here, so later code reads fields instead of searching the tree. The
        // root must be a LinearLayout, and an id not in the layout leaves its field null.
        return new PhotoActionsBinding((LinearLayout) root, root.findViewById(R.id.actionRetry), root.findViewById(R.id.actionSetMain),
                root.findViewById(R.id.actionEdit), root.findViewById(R.id.actionRemove), root.findViewById(R.id.actionCancel));
    }
}
