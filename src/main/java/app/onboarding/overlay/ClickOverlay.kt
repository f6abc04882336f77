/*
 * Wraps content in a full-size box that turns short presses into navigation: right half goes
 * forward, left half goes back. Every press pauses stories until release, so a long hold only
 * pauses and then resumes.
 */
package app.onboarding.overlay

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun ClickOverlay(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    pauseStories: (Boolean) -> Unit,
    content: @Composable () -> Unit = {}
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Width in pixels, the same unit as the press position it is compared with.
                val width = size.width
                // A press released under 200 ms counts as a tap: released at 150 ms it navigates,
                // at 500 ms it only resumes. Stories also resume after a cancelled gesture,
                // because tryAwaitRelease returns false rather than throwing.
                detectTapGestures(onPress = {
                    val initialPress = System.currentTimeMillis()
                    pauseStories(true)
                    tryAwaitRelease()
                    val isTap = (System.currentTimeMillis() - initialPress) < 200L
                    pauseStories(false)
                    if (isTap) {
                        // A tap on the right half moves forward, on the left half goes back.
                        if (it.x > width / 2) {
                            // On a 1080 px overlay, x = 700 goes forward, while x = 540 exactly
                            // goes back.
                            onNextClick()
                        } else {
                            onBackClick()
                        }
                    }
                })
            }
    ) {
        content()
    }
}

// Overlay with no-op callbacks, for previews.
private val previewOverlay: @Composable () -> Unit = {
    ClickOverlay(onBackClick = {}, onNextClick = {}, pauseStories = {})
}
