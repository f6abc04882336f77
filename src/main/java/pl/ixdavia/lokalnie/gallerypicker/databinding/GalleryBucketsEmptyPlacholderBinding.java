/*
 * Binds the empty-bucket placeholder layout to its two buttons. inflate loads the layout without
 * attaching it, adds it to parent only on request, and hands the root to bind, which looks up each
 * button by id beneath it. bind throws NullPointerException naming the first id it cannot find, so
 * a layout that loses a button fails when it is bound rather than on first use.
 */
package pl.ixdavia.lokalnie.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.gallery_buckets_empty_placholder, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class GalleryBucketsEmptyPlacholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton browseSystemGalleryButton;
    public final MaterialButton takePhotoButton;

    public GalleryBucketsEmptyPlacholderBinding(LinearLayout rootView, MaterialButton browseSystemGalleryButton, MaterialButton takePhotoButton) {
        this.rootView = rootView;
        this.browseSystemGalleryButton = browseSystemGalleryButton;
        this.takePhotoButton = takePhotoButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GalleryBucketsEmptyPlacholderBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // XML layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static GalleryBucketsEmptyPlacholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view keeps the returned view as this layout's
        // root; inflate with attach set to true would return parent instead.
        View root = inflater.inflate(R.layout.gallery_buckets_empty_placholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBucketsEmptyPlacholderBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so a break reports the missing view; the lookups run in
        // field order.
        missingId: {
            id = R.id.browseSystemGalleryButton;
            MaterialButton browseSystemGalleryButton = ViewBindings.findChildViewById(rootView, id);
            if (browseSystemGalleryButton == null) {
                break missingId;
            }
            id = R.id.takePhotoButton;
            MaterialButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }
            return new GalleryBucketsEmptyPlacholderBinding((LinearLayout) rootView, browseSystemGalleryButton, takePhotoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
