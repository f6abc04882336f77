/*
 * On each crop window change, enables the reset button only when the view's crop points differ
 * from the activity's stored baseline.
 */
package pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation

import com.canhub.cropper.CropImageView
import databinding.ActivityCropBinding

class CropWindowChangedListener(
    private val binding: ActivityCropBinding,
    private val activity: CropActivity,
) : CropImageView.OnSetCropWindowChangeListener {
    override fun onCropWindowChanged() {
        // If the baseline is still null, contentEquals with a non-null array is false, so any
        // change made before loading completes enables reset.
        binding.resetButton.isEnabled = !binding.cropImageView.cropPoints.contentEquals(activity.cropPoints)
    }
}
