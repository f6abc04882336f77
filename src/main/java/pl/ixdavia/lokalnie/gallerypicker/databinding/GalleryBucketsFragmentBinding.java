/*
 * Binds the bucket list screen's layout: its error placeholder frame, progress bar, list and
 * toolbar. inflate loads the layout unattached, adds it to parent only when asked, then passes the
 * root to bind. bind finds the four views by id in a fixed order and builds the binding only if
 * every one is present; otherwise it throws NullPointerException naming the first id not found.
 * The root must be a CoordinatorLayout, since bind casts it.
 */
package pl.ixdavia.lokalnie.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.gallery_buckets_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class GalleryBucketsFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout placeholderError;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public GalleryBucketsFragmentBinding(CoordinatorLayout rootView, FrameLayout placeholderError, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.placeholderError = placeholderError;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static GalleryBucketsFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML attributes.
        return inflate(inflater, null, false);
    }

    public static GalleryBucketsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_buckets_fragment, parent, false);
        // parent must be non-null here, because attachToParent with a null parent fails in
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBucketsFragmentBinding bind(View rootView) {
        // Set before each lookup, so after break missingId it holds the id of the view that was
        // not found, and the exception names it by its resource name.
        int id;
        missingId: {
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded; the cast throws ClassCastException
            // when bind is given some other root type.
            return new GalleryBucketsFragmentBinding((CoordinatorLayout) rootView, placeholderError, progressBar, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
