/*
 * Collects the list's scroll events while the calling coroutine runs, and shrinks or extends the
 * action button based on each event's dy.
 */
package homepage

import app.list.scrollEvents
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment

class FabScrollAnimationCoroutine(val fragment: HomepageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recyclerView = fragment.binding.recyclerView
        scrollEvents(recyclerView).collect { event ->
            // Switch the button's motion depending on the scroll direction.
            val dy = event.dy
            // Only a dy of -2 or less extends the button, so a dy of 0 or -1 leaves it unchanged.
            if (dy > 0) {
                fragment.binding.actionButton.shrink()
            } else if (dy < -1) {
                fragment.binding.actionButton.extend()
            }
        }
    }
}
