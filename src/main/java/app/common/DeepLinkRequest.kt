/*
 * Keeps two unrelated roles in the same three untyped fields, and kind says which role an instance
 * has. Kind 1 is a deep link request made of uri, action and MIME type; the Intent constructor
 * copies data, action and type into it. Kind 0 is a low-velocity snap approach that stores an
 * animation spec, a layout provider and a density in those same slots. approachAnimation casts the
 * slots to the kind 0 types, and toString formats only kind 1, so each method is valid for one
 * kind only.
 */
package app.common

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density
import motion.animationStateOf
import snapping.SnapLayoutProvider

class DeepLinkRequest : ApproachAnimation {
    /** 1 for a deep link request, 0 for a low-velocity snap approach. */
    var kind: Int
    val uri: Any?
    val action: Any?
    val mimeType: Any?

    constructor(uri: Uri?, action: String?, mimeType: String?) {
        kind = 1
        this.uri = uri
        this.action = action
        this.mimeType = mimeType
    }

    constructor(intent: Intent) : this(intent.data, intent.action, intent.type)

    constructor(
        lowVelocityAnimationSpec: AnimationSpec<Float>,
        layoutInfoProvider: SnapLayoutProvider,
        density: Density,
    ) {
        kind = 0
        uri = lowVelocityAnimationSpec
        action = layoutInfoProvider
        mimeType = density
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onDelta: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> {
        // The animation starts from the fling velocity, so the snap continues the motion the
        // gesture already had.
        val animationState = animationStateOf(velocity)
        // The target is one snap step past the current offset, measured from zero. Example: step
        // size 100 and offset -30 give a distance of 130.
        val distance = (action as SnapLayoutProvider).snapStepSize(mimeType as Density) + Math.abs(offset)
        // The sign of velocity picks the direction. A negative velocity with distance 130 targets
        // -130, and a velocity of exactly 0 gives signum 0, so the target is 0.
        return animateSnap(
            scope,
            Math.signum(velocity) * distance,
            offset,
            animationState,
            uri as AnimationSpec<Float>,
            onDelta,
        )
    }

    override fun toString(): String {
        return when (kind) {
            1 -> StringBuilder("NavDeepLinkRequest{").apply {
                // Null parts are left out, so a request that has only an action prints as
                // NavDeepLinkRequest{ action=… }.
                uri?.let { append(" uri=").append(it) }
                action?.let { append(" action=").append(it) }
                mimeType?.let { append(" mimetype=").append(it) }
            }.append(" }").toString()
            else -> super.toString()
        }
    }
}
