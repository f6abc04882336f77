/*
 * Binds the show_offer_gallery_activity layout, rooted at a ConstraintLayout, to a download
 * button, a toolbar, a list and a nested counter binding. bind looks the ids up in a fixed order
 * and wraps the included counter view with GalleryCounterLabelBinding.bind. It throws a
 * NullPointerException naming the first missing id. inflate only creates the tree and delegates to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.show_offer_gallery_activity, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ShowOfferGalleryActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView downloadButton;
    /**
     * galleryCounter.getRoot() returns the counter as a TextView; that binding has no other
     * fields.
     */
    public final GalleryCounterLabelBinding galleryCounter;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ShowOfferGalleryActivityBinding(ConstraintLayout rootView, ImageView downloadButton, GalleryCounterLabelBinding galleryCounter, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.galleryCounter = galleryCounter;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShowOfferGalleryActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it after
     * inflation.
     */
    public static ShowOfferGalleryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.show_offer_gallery_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShowOfferGalleryActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.galleryCounter;
            View galleryCounterView = ViewBindings.findChildViewById(rootView, id);
            if (galleryCounterView == null) {
                break missingId;
            }
            // GalleryCounterLabelBinding.bind only casts the view to TextView and does no id
            // lookups. The included view must therefore itself be a TextView, or a
            // ClassCastException is thrown here.
            GalleryCounterLabelBinding galleryCounter = GalleryCounterLabelBinding.bind(galleryCounterView);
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
            return new ShowOfferGalleryActivityBinding((ConstraintLayout) rootView, downloadButton, galleryCounter, recyclerView, toolbar);
        }
        // id still holds the last lookup tried, for example R.id.toolbar when only the toolbar is
        // missing. getResourceName turns it into readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
