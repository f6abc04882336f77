package stories3

import androidx.compose.foundation.gestures.detectTapGestures
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import androidx.compose.ui.input.pointer.PointerInputScope

// Reports the press state. When the press ends, a press released within 400 ms is handed to
// handleTap with its x position; a longer press calls onRelease.
internal suspend fun PointerInputScope.TapGestureLambda(
    onPressChange: (Boolean) -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    onRelease: () -> Unit,
) {
    val width = size.width

    detectTapGestures(
        onPress = { positionInRoot ->
            var releasedInTime = false

            try {
                onPressChange(true)
                // After 400 ms the wait is cancelled and releasedInTime stays false, so the press
                // is handled as long.
                withTimeout(400L) {
                    releasedInTime = tryAwaitRelease()
                }
            } catch (timeout: TimeoutCancellationException) {
                // Still waits for the pointer to lift, so onRelease runs at release time rather
                // than when the 400 ms run out.
                tryAwaitRelease()
            } finally {
                // Runs on every exit, cancellation included, so the pressed state is always reset.
                onPressChange(false)
                if (releasedInTime) {
                    handleTap(positionInRoot.x, size.width, onTap, onLongPress)
                } else {
                    onRelease()
                }
            }
        },
    )
}

// A tap on the left third of the story goes back, anywhere else on to the next story.
private fun handleTap(x: Float, width: Int, onNext: () -> Unit, onBack: () -> Unit) =
    if (x < width / 3f) onBack() else onNext()
