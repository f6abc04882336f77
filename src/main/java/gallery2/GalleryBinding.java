/*
 * View binding for the gallery screen. It holds the layout's root FrameLayout, the content frame,
 * the counter texts, the photo recycler and the toolbar. inflate builds the hierarchy without a
 * parent and fills every field through findViewById. It wraps the two counter TextViews in a
 * GalleryCounterBinding. getRoot hands back the root FrameLayout, so the caller can attach the
 * whole screen.
 */
package gallery2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import pl.ixdavia.android.lokalnie.core.gallery.presentation.view.GalleryPhotoRecyclerView;

public final class GalleryBinding implements ViewBinding {
    public final FrameLayout contentFrame;
    public final GalleryCounterBinding counter;
    public final GalleryPhotoRecyclerView photoRecycler;
    public final FrameLayout rootLayout;
    public final MaterialToolbar toolbar;

    public GalleryBinding(FrameLayout rootLayout, FrameLayout contentFrame, GalleryCounterBinding counter, GalleryPhotoRecyclerView photoRecycler, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.counter = counter;
        this.photoRecycler = photoRecycler;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates R.layout.gallery_activity and looks its views up by id. */
    public static GalleryBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // attach the root. The cast fails with ClassCastException if the layout's root is not a
        // FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.gallery_activity, null, false);
        // findViewById returns null for an id that is not in the layout. Such a field then holds
        // null; this method does not fail.
        return new GalleryBinding(
                root,
                root.findViewById(pl.ixdavia.android.lokalnie.R.id.contentFrame),
                new GalleryCounterBinding(
                        root.findViewById(pl.ixdavia.android.lokalnie.R.id.counterPrimaryText),
                        root.findViewById(pl.ixdavia.android.lokalnie.R.id.counterSecondaryText)),
                root.findViewById(pl.ixdavia.android.lokalnie.R.id.photoRecycler),
                root.findViewById(pl.ixdavia.android.lokalnie.R.id.toolbar));
    }
}
