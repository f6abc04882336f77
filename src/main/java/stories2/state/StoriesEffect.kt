package stories2.state

import app.core.flow.AccountChooserMarker

/**
 * What the stories screen does once: open a story's CTA deep link, close (Empty: back or close on the
 * first story; NoOp: past the last or before the first story), open the store listing (None: app update).
 */
sealed class StoriesEffect : AccountChooserMarker {
    data class OpenDeeplink(val deeplink: String) : StoriesEffect()
    object Empty : StoriesEffect()
    object NoOp : StoriesEffect()
    object None : StoriesEffect()
}
