/*
 * Holds one photo tile's six child views as typed fields, so code that updates the tile need not
 * search the tree. inflate creates R.layout.item_photo and delegates to bind, which also wraps a
 * tile inflated elsewhere. getRoot returns the FrameLayout.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.uisellform.R;

/**
 * One photo of the sell form's photo list (app.upload.ui.ProgressViewHolder): the photo, its main-photo label, the
 * error mark, and the upload progress (bar, percent text, border) shown while it uploads.
 */
public final class PhotoItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView photo;
    public final TextView mainIndicator;
    public final ImageView error;
    /**
     * Here progress is the percent TextView, while the bar is progressIndicator below.
     */
    public final TextView progress;
    public final ProgressBar progressIndicator;
    public final View border;

    public PhotoItemBinding(FrameLayout rootView, ImageView photo, TextView mainIndicator, ImageView error, TextView progress,
            ProgressBar progressIndicator, View border) {
        this.rootView = rootView;
        this.photo = photo;
        this.mainIndicator = mainIndicator;
        this.error = error;
        this.progress = progress;
        this.progressIndicator = progressIndicator;
        this.border = border;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent lends layout parameters without attaching. The addView below attaches on request
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoItemBinding bind(View root) {
        // The cast throws if the layout's top view is not a FrameLayout. Each lookup must match
        // its parameter's type, and missing ids give null fields.
        return new PhotoItemBinding((FrameLayout) root, root.findViewById(R.id.photo), root.findViewById(R.id.mainIndicator),
                root.findViewById(R.id.error), root.findViewById(R.id.progress), root.findViewById(R.id.progressIndicator),
                root.findViewById(R.id.border));
    }
}
