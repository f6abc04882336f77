/*
 * Wraps the photo source sheet's inflated root and exposes its three choices as typed fields. bind
 * is the only factory, so the caller inflates the layout and passes the root in.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.uisellform.R;

/**
 * The photo source sheet (app.photos.sheet.PhotoSourceSheet): gallery, camera and cancel.
 */
public final class PhotoSourceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView sourceGallery;
    public final TextView sourceCamera;
    public final TextView sourceCancel;

    public PhotoSourceBinding(LinearLayout rootView, TextView sourceGallery, TextView sourceCamera, TextView sourceCancel) {
        this.rootView = rootView;
        this.sourceGallery = sourceGallery;
        this.sourceCamera = sourceCamera;
        this.sourceCancel = sourceCancel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PhotoSourceBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws. Each id absent from the layout
        // leaves its field null.
        return new PhotoSourceBinding((LinearLayout) root, root.findViewById(R.id.sourceGallery), root.findViewById(R.id.sourceCamera),
                root.findViewById(R.id.sourceCancel));
    }
}
