/*
 * When the crop view finishes loading an image, stores the view's current crop points on the
 * activity as the baseline for later comparisons.
 */
package pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation

import android.net.Uri
import com.canhub.cropper.CropImageView
import databinding.ActivityCropBinding

class CropImageCompleteListener(
    private val binding: ActivityCropBinding,
    private val activity: CropActivity,
) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        activity.cropPoints = binding.cropImageView.cropPoints
    }
}
