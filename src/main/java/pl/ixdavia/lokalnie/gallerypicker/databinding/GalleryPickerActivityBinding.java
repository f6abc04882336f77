/*
 * Binds the gallery picker's activity layout, whose root is a fragment container and which has no
 * child views to look up. inflate loads the layout unattached, adds it to parent when asked, and
 * bind only wraps the root. So bind never throws for a missing view, only a ClassCastException if
 * the root is not a FragmentContainerView.
 */
package pl.ixdavia.lokalnie.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.gallery_picker_activity, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class GalleryPickerActivityBinding implements ViewBinding {
    private final FragmentContainerView rootView;


    public GalleryPickerActivityBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static GalleryPickerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryPickerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.gallery_picker_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryPickerActivityBinding bind(View rootView) {
        return new GalleryPickerActivityBinding((FragmentContainerView) rootView);
    }
}
