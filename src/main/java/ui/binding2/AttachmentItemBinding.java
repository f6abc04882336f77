/*
 * Holds a document row's name, spinner and remove button. inflate creates R.layout.attachment_item
 * and passes the root to bind. bind can also wrap a row inflated elsewhere, so both ways share one
 * set of lookups.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.uisellform.R;

/**
 * A safety document row of the parameters step (app.listing.ui.AttachmentViewHolder): its name, the upload spinner and the remove button.
 */
public final class AttachmentItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView name;
    public final View progress;
    public final View remove;

    public AttachmentItemBinding(LinearLayout rootView, TextView name, View progress, View remove) {
        this.rootView = rootView;
        this.name = name;
        this.progress = progress;
        this.remove = remove;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only. Attaching happens in the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AttachmentItemBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws. Missing ids give null fields.
        return new AttachmentItemBinding((LinearLayout) root, root.findViewById(R.id.name), root.findViewById(R.id.progress), root.findViewById(R.id.remove));
    }
}
