/*
 * Pairs the value an animation ended on with the animation state that produced it.
 */
package app.common

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimationResult<T, V : AnimationVector>(
    val value: T,
    val currentAnimationState: AnimationState<T, V>
)
