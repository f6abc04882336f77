package app.ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A page's visibility: hidden at first and shown at once, so the page enters when it is first composed. */
@Composable
fun rememberContentVisibility(): MutableTransitionState<Boolean> = remember { MutableTransitionState(false).apply { targetState = true } }

/** A page enters fading in while it slides up a little. */
fun contentEnterTransition(): EnterTransition = fadeIn() + slideInVertically { it / 8 }

fun contentExitTransition(): ExitTransition = fadeOut()

/** Moves a loader down by [offset] (the loaders' bobbing). */
fun Modifier.loaderOffset(offset: Dp): Modifier = offset(y = offset)
