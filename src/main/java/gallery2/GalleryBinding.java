package gallery2;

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
}
