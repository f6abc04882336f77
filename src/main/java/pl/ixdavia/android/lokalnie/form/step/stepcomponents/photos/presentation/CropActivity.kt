/*
 * Shows a photo in a crop view so the user can adjust its crop window. A local photo is loaded
 * from a file path by the view itself, and a remote one is fetched by Coil into a drawable target.
 * The photo data arrives as a required serializable intent extra. The activity keeps the crop
 * points reported once the image has loaded. The window-change listener compares the current
 * points with that baseline to enable the reset button, and a separate listener handles confirm.
 */
package pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation

import android.net.Uri
import android.os.Bundle
import databinding.ActivityCropBinding
import coil.Coil
import coil.request.ImageRequest
import app.photos.sheet.CropConfirmClickListener
import app.photos.sheet.CropDrawableTarget
import app.photos.sheet.CropRectRestorer
import photocrop.PhotoSheetActivity
import crop.CropPhotoData
import java.io.File

class CropActivity : PhotoSheetActivity() {

    companion object {
        const val UNSET_FLAG = 0
    }
    /**
     * Inflated on first access without synchronization; onCreate reads it first, when setting the
     * content view.
     */
    internal val binding: ActivityCropBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCropBinding.inflate(layoutInflater)
    }

    /**
     * Baseline crop points captured after the image URI is set; null until then, and compared
     * against on every crop window change.
     */
    var cropPoints: FloatArray? = null

    override fun onBackPressed() {
        // Both the system back press and toolbar navigation end here, reporting RESULT_OK with no
        // data before closing.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra becomes null and error() throws IllegalStateException, so the screen
        // cannot run without crop data.
        val cropPhotoData = intent.getSerializableExtra("extra_crop_photo_data") as CropPhotoData?
            ?: error("Crop photo data not set")

        val isLocalPhoto = cropPhotoData.isLocalPhoto
        val photoUrl = cropPhotoData.photoUrl
        // For a local photo photoUrl is a file path, turned into a file URI; otherwise Coil loads
        // the URL and passes the result to CropDrawableTarget.
        if (isLocalPhoto) {
            binding.cropImageView
                .also {
                    val uri = Uri.fromFile(File(photoUrl))
                    it.setImageUriAsync(uri)
                }
        } else {
            val request = ImageRequest.Builder(this).apply {
                data(photoUrl)
                target(CropDrawableTarget(cropPhotoData, this@CropActivity))
            }.build()
            Coil.imageLoader(this).enqueue(request)
        }

        binding.confirmButton.setOnClickListener(CropConfirmClickListener(binding, this, cropPhotoData))
        binding.cropImageView.apply {
            // Records the initial crop points once the image URI is set, so later window changes
            // can be compared with them.
            // For a local photo the saved crop rectangle is then restored.
            val completeListener = CropImageCompleteListener(binding, this@CropActivity)
            val restorer = if (isLocalPhoto) CropRectRestorer(cropPhotoData, this@CropActivity) else null
            // Both handlers are called from this one lambda, so the baseline points are recorded
            // before the restorer runs; the restorer is null for remote photos.
            setOnSetImageUriCompleteListener { view, uri, error ->
                completeListener.onSetImageUriComplete(view, uri, error)
                restorer?.onSetImageUriComplete(view, uri, error)
            }
            setOnCropWindowChangedListener(CropWindowChangedListener(binding, this@CropActivity))
        }
        // Reset returns the crop view to its default crop window.
        binding.resetButton.setOnClickListener { binding.cropImageView.resetCropRect() }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
