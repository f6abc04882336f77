package placeholder

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView
import ui.error.ErrorState

/**
 * Shows the generic error placeholder (image, title, message) in container; its button runs onAction.
 */
fun showErrorPlaceholder(inflater: LayoutInflater, root: View, container: FrameLayout, onAction: () -> Unit) =
    showPlaceholder(inflater, container, ErrorState.UnknownError(root.resources, onAction))

/**
 * Shows the no-connection placeholder in container; its button runs onAction.
 */
fun showNoNetworkPlaceholder(inflater: LayoutInflater, root: View, container: FrameLayout, onAction: () -> Unit) =
    showPlaceholder(inflater, container, ErrorState.NoNetwork(root.resources, onAction))

private fun showPlaceholder(inflater: LayoutInflater, container: FrameLayout, state: ErrorState) {
    val view = PlaceholderView(inflater.context, null)
    view.bind(state)
    container.removeAllViews()
    container.addView(view)
    // The tag names what the container shows, so views.inflateL inflates its layout again afterwards.
    container.tag = state::class.java
}
