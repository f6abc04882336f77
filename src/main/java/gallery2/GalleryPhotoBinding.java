/*
 * Binding for one gallery photo whose view is itself a PhotoView. bind casts the given view
 * directly, so passing any other view type throws ClassCastException.
 */
package gallery2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class GalleryPhotoBinding implements ViewBinding {
    public final PhotoView photoView;

    public GalleryPhotoBinding(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return this.photoView;
    }

    /** Binds an inflated R.layout.gallery_item_photo, whose root is the PhotoView. */
    public static GalleryPhotoBinding bind(View view) {
        return new GalleryPhotoBinding((PhotoView) view);
    }
}
