/*
 * Gives the offer-detail screen typed access to fourteen views and one nested binding under a
 * CoordinatorLayout root. The views include an app bar layout, a collapsing toolbar layout, a
 * gallery list, a blur view, follow and share controls, error and loading containers, two toolbars
 * and a WebView. inflate builds the tree and passes its root to bind. bind looks up fifteen ids in
 * a fixed order and returns an instance only when all are present; otherwise it throws with the
 * first missing id's name. The included gallery counter is found as a plain View and wrapped in
 * its own binding class before construction.
 */
package pl.ixdavia.android.lokalnie.uishowoffer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import databinding.GalleryCounterLabelBinding;
import eightbitlab.com.blurview.BlurView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.hybrid_show_offer_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class HybridShowOfferFragmentBinding implements ViewBinding {
    /**
     * bind casts the passed root to this type, so the layout root must be a CoordinatorLayout or
     * construction fails with ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;
    public final BlurView blurView;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final FrameLayout errorContainer;
    public final MaterialToolbar errorToolbar;
    public final ImageView followButton;
    public final FloatingActionButton followFab;
    /**
     * A second CoordinatorLayout found among the root's descendants by its own id, so it is a
     * distinct object from rootView.
     */
    public final CoordinatorLayout followingOfferSnackbarContainer;
    /**
     * Holds a binding for an included layout, not a View. Callers reach the counter's views
     * through that binding.
     */
    public final GalleryCounterLabelBinding galleryCounterLabel;
    public final RecyclerView galleryRecyclerView;
    public final FrameLayout loadingView;
    public final FrameLayout placeholderError;
    public final ImageView shareButton;
    public final MaterialToolbar toolbar;
    public final WebView webview;

    /**
     * Takes the nested gallery binding ready-made; like the other arguments, it is stored
     * unchecked.
     */
    public HybridShowOfferFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, BlurView blurView, CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout errorContainer, MaterialToolbar errorToolbar, ImageView followButton, FloatingActionButton followFab, CoordinatorLayout followingOfferSnackbarContainer, GalleryCounterLabelBinding galleryCounterLabel, RecyclerView galleryRecyclerView, FrameLayout loadingView, FrameLayout placeholderError, ImageView shareButton, MaterialToolbar toolbar, WebView webview) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.blurView = blurView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.errorContainer = errorContainer;
        this.errorToolbar = errorToolbar;
        this.followButton = followButton;
        this.followFab = followFab;
        this.followingOfferSnackbarContainer = followingOfferSnackbarContainer;
        this.galleryCounterLabel = galleryCounterLabel;
        this.galleryRecyclerView = galleryRecyclerView;
        this.loadingView = loadingView;
        this.placeholderError = placeholderError;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static HybridShowOfferFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HybridShowOfferFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root. Attachment, if asked for,
        // follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.hybrid_show_offer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HybridShowOfferFragmentBinding bind(View rootView) {
        // Set before each lookup, so a break leaves it holding the id that failed.
        int id;
        missingId: {
            // Lookups run in alphabetical id order. The first null ends the block, and the views
            // after it are never searched.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.errorContainer;
            FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }
            id = R.id.errorToolbar;
            MaterialToolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
            if (errorToolbar == null) {
                break missingId;
            }
            id = R.id.followButton;
            ImageView followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }
            id = R.id.followFab;
            FloatingActionButton followFab = ViewBindings.findChildViewById(rootView, id);
            if (followFab == null) {
                break missingId;
            }
            id = R.id.followingOfferSnackbarContainer;
            CoordinatorLayout followingOfferSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (followingOfferSnackbarContainer == null) {
                break missingId;
            }
            id = R.id.galleryCounterLabel;
            // Looked up as a plain View, because its typed wrapper is the nested binding built
            // below. Only presence is checked here.
            View galleryCounterLabelView = ViewBindings.findChildViewById(rootView, id);
            if (galleryCounterLabelView == null) {
                break missingId;
            }
            // Runs as soon as the counter view is found, before the remaining lookups. The field
            // stores the resulting binding object, not the View.
            GalleryCounterLabelBinding galleryCounterLabel = GalleryCounterLabelBinding.bind(galleryCounterLabelView);
            id = R.id.galleryRecyclerView;
            RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (galleryRecyclerView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.shareButton;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // Reached only after all fifteen lookups succeed; the root cast happens here, after
            // them.
            return new HybridShowOfferFragmentBinding((CoordinatorLayout) rootView, appBarLayout, blurView, collapsingToolbarLayout, errorContainer, errorToolbar, followButton, followFab, followingOfferSnackbarContainer, galleryCounterLabel, galleryRecyclerView, loadingView, placeholderError, shareButton, toolbar, webview);
        }
        // Example: if followFab is absent, the six lookups up to followButton succeed, and id is
        // R.id.followFab, so the message names it. galleryCounterLabel, webview and the rest are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
