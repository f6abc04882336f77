/*
 * Holds the inflater, container, placeholder frame and custom tabs launcher that the placeholder
 * click listeners read. Its static helper swaps the frame's content and uses the frame's tag to
 * record the id of the view currently shown.
 */
package placeholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.links.CustomTabsLauncher
import app.view.ViewTransitions
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView

class PlaceholderController constructor(
    val inflater: LayoutInflater,
    container: ConstraintLayout,
    placeholderView: PlaceholderView,
    val customTabsLauncher: CustomTabsLauncher,
) {

    val container: ViewGroup = container
    val placeholderView: FrameLayout = placeholderView

    companion object {
        // Replaces the shown view only when the requested one differs from the current one.
        @JvmStatic
        fun swapPlaceholder(
            placeholderView: FrameLayout,
            view: View,
            viewId: Int,
        ) {
            // The tag is compared with the boxed viewId. A frame whose tag is still null always
            // swaps, and a second call with the same id skips ViewTransitions.replace.
            if (placeholderView.tag != viewId) {
                ViewTransitions.replace(placeholderView, view, 100L)
                placeholderView.tag = viewId
            }
        }
    }
}
