/*
 * Turns a confirm click on the crop screen into the activity's result and then closes the
 * activity. If the crop view has no crop rectangle, the result is cancelled. Otherwise the
 * rectangle's four edges and the whole image's right and bottom edges go into a
 * CroppedPhotoResult. That result also carries the photo's id and URL and is stored as an Intent
 * extra under "result_cropped_image".
 */
package app.photos.sheet

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import databinding.ActivityCropBinding as CropBinding
import crop.CropData
import crop.CropPhotoData
import crop.CroppedPhotoResult
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity

internal class CropConfirmClickListener(
    private val binding: CropBinding,
    private val activity: CropActivity,
    private val photoCropData: CropPhotoData
) : View.OnClickListener {

    override fun onClick(v: View) = with(activity) {
        val cropRect = this@CropConfirmClickListener.binding.cropImageView.cropRect
        if (cropRect == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // The whole-image rect is read from the activity's binding. If it is null, an empty
            // Rect is used, so the last two CropData values become 0.
            val wholeRect = this@with.binding.cropImageView.wholeImageRect ?: Rect()
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(
                        "result_cropped_image",
                        CroppedPhotoResult(
                            photoId = photoCropData.photoId,
                            photoUrl = photoCropData.photoUrl,
                            cropData = CropData(
                                cropRect.left,
                                cropRect.top,
                                cropRect.right,
                                cropRect.bottom,
                                wholeRect.right,
                                wholeRect.bottom
                            )
                        )
                    )
            )
        }
        // Runs after both branches, so the screen closes whether the result was cancelled or
        // confirmed.
        finish()
    }
}
