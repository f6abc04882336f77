/*
 * Runs after the crop view finishes loading an image from a URI. If the photo has defined crop
 * data, it sets that data as the view's crop rectangle. The error argument is not checked, so the
 * rectangle is applied however the load ended.
 */
package app.photos.sheet

import android.graphics.Rect
import android.net.Uri
import com.canhub.cropper.CropImageView
import crop.CropPhotoData
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity

internal class CropRectRestorer(
    private val photoData: CropPhotoData,
    private val activity: CropActivity
) : CropImageView.OnSetImageUriCompleteListener {

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (photoData.cropData.isDefined) {
            photoData
                .cropData
                .run {
                    with(activity) {
                        view.cropRect = Rect(left, top, right, bottom)
                    }
                }
        }
    }
}
