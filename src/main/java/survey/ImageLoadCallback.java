/*
 * Shows a loaded bitmap by setting it straight onto the survey view's imageView when the loader
 * calls back.
 */
package survey;

import android.graphics.Bitmap;

import services.ImageLoader;

public final class ImageLoadCallback implements ImageLoader.Callback {
    public final SurveyView view;
    public ImageLoadCallback(SurveyView view) {
        this.view = view;
    }
    @Override
    public final void onImageLoaded(Bitmap bitmap) {
        view.imageView.setImageBitmap(bitmap);
    }
}
