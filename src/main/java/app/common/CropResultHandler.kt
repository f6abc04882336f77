/*
 * Keeps one of three payloads in the single untyped activity field, chosen by which constructor
 * ran, and casts it back to the type each callback needs. approachAnimation runs a decay animation
 * that starts from the given velocity, and it works only on an instance built with a decay spec.
 * onSuccess and onCancelled hand crop results to the crop activity, and they work only on an
 * instance built with that activity. Calling a callback on an instance of the wrong kind throws
 * ClassCastException at the cast.
 */
package app.common

import android.app.Activity
import android.net.Uri
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageIntentChooser
import kotlinx.coroutines.flow.MutableStateFlow
import motion.animationStateOf

/** Holds a boolean state flow, the crop activity or a decay spec, depending on the constructor used. */
class CropResultHandler : ApproachAnimation, CropImageIntentChooser.ResultCallback {
    val activity: Any

    constructor() {
        activity = MutableStateFlow(false)
    }

    constructor(activity: CropImageActivity) {
        this.activity = activity
    }

    constructor(decayAnimationSpec: DecayAnimationSpec<Float>) {
        activity = decayAnimationSpec
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onDelta: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> =
        animateDecay(scope, offset, animationStateOf(velocity), activity as DecayAnimationSpec<Float>, onDelta)

    override fun onSuccess(uri: Uri?) {
        (activity as CropImageActivity).onPickImageResult(uri)
    }

    override fun onCancelled() {
        val cropActivity = this.activity as CropImageActivity
        // The cancelled result is set before finish so the caller that started the crop receives
        // RESULT_CANCELED.
        cropActivity.setResult(Activity.RESULT_CANCELED)
        cropActivity.finish()
    }
}
