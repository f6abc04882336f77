/*
 * Receives the image Coil loaded for the crop screen and turns it into a bitmap at the drawable's
 * intrinsic size. It shows that bitmap in the crop view and applies the saved crop rectangle when
 * one is defined. A load error sets a cancelled result and finishes the activity.
 */
package app.photos.sheet

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import crop.CropPhotoData
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity

internal class CropDrawableTarget(
    private val photoCropData: CropPhotoData,
    private val activity: CropActivity
) : coil.target.Target {

    override fun onSuccess(result: Drawable) {
        with(activity) {
            val width = result.intrinsicWidth
            val height = result.intrinsicHeight

            val bitmap = when (result) {
                is BitmapDrawable -> {
                    val sourceBitmap = result.bitmap ?: throw IllegalArgumentException("bitmap is null")

                    // A BitmapDrawable whose bitmap size differs from its intrinsic size gets a
                    // new filtered bitmap. For example, a 200×100 bitmap reporting 400×200 becomes
                    // a new 400×200 bitmap. When the sizes match, the source bitmap is used as is.
                    if (width != sourceBitmap.width || height != sourceBitmap.height) {
                        Bitmap.createScaledBitmap(sourceBitmap, width, height, true)
                    } else {
                        sourceBitmap
                    }
                }
                else -> {
                    // draw the drawable into a new bitmap, then restore its original bounds
                    val bounds = result.bounds
                    // Any other drawable type is drawn onto a fresh ARGB_8888 canvas. Its current
                    // bounds are saved first, because drawing needs them set to the full bitmap
                    // size.
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    result.setBounds(0, 0, width, height)

                    val canvas = Canvas(bm)

                    result.draw(canvas)
                    // Puts back the saved bounds, so the drawable keeps the geometry it had before
                    // this conversion.
                    result.setBounds(left, top, right, bottom)
                    bm
                }
            }

            binding.cropImageView.setImageBitmap(bitmap)

            // The saved rectangle is applied only when the crop data reports itself as defined.
            // Otherwise the crop view's rectangle is not touched here.
            if (photoCropData.cropData.isDefined) {
                binding
                    .cropImageView
                    .cropRect = (
                        photoCropData
                            .cropData
                            .run {
                                Rect(left, top, right, bottom)
                            }
                    )
            }
        }
    }

    override fun onError(errorDrawable: Drawable?) {
        with(activity) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Nothing happens when loading starts. Only success and error change the screen.
     */
    override fun onStart(result: Drawable?) {
        // unused
    }
}
