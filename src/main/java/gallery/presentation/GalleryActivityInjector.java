package gallery.presentation;

import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity;

/**
 * What BaseGalleryActivity casts its activity component to (ActivityComponentBase declares the method).
 */
public interface GalleryActivityInjector {
    void injectGalleryActivity(GalleryActivity galleryActivity);
}
