package gallery.presentation;

import hilt.SavedStateHolderActivity;

import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity;

/**
 * Hilt-style base of GalleryActivity: the component is made lazily (hilt.SavedStateHolderActivity) and the activity is
 * injected once, when its context becomes available.
 */
public abstract class BaseGalleryActivity extends SavedStateHolderActivity {

    public BaseGalleryActivity() {
        addOnContextAvailableListener(context -> {
            if (injection.firstInjection()) {
                ((GalleryActivityInjector) generatedComponent()).injectGalleryActivity((GalleryActivity) this);
            }
        });
    }
}
