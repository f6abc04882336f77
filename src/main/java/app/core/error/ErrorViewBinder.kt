/*
 * Builds the services error view: inflates a text-plus-button layout, fills both from string
 * resources, wires the button to the caller's action and hands the view to
 * ContainerTransitions.showIn for the container. bindDefaultErrorView just supplies fixed strings.
 */
package app.core.error

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.viewholder.ContainerTransitions
import pl.ixdavia.android.lokalnie.R

object ErrorViewBinder {
inline fun bindErrorView(
    inflater: LayoutInflater,
    group: ViewGroup,
    layout: FrameLayout,
    textId: Int,
    buttonTextId: Int,
    crossinline action: () -> Unit,
) {
    // attachToRoot is false, so group only supplies layout params and the view is not added to it
    // here.
    val view = inflater.inflate(R.layout.services_error_view, group, false)
    // id holds whichever child is being looked up, so a failed lookup names the missing view:
    // button first, then text_view.
    var id = R.id.button
    val button = ViewBindings.findChildViewById<Button>(view, id)
    if (button != null) {
        id = R.id.text_view
        val textView = ViewBindings.findChildViewById<TextView>(view, id)
        if (textView != null) {
            textView.setText(group.getResources().getString(textId))
            button.setText(group.getResources().getString(buttonTextId))
            button.setOnClickListener(
                ActionClickListener {
                    action()
                },
            )
            ContainerTransitions.showIn(layout, view, 100)
            return
        }
    }
    // Reached only when a required child is missing; nothing is shown and no listener is attached.
    val resourceName = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

inline fun bindDefaultErrorView(
    inflater: LayoutInflater,
    group: ViewGroup,
    layout: FrameLayout,
    crossinline action: () -> Unit,
) {
    bindErrorView(
        inflater = inflater,
        group = group,
        layout = layout,
        textId = R.string.services_error_try_again_later,
        buttonTextId = R.string.services_error_retry_are_you_there,
        action = action,
    )
}
}
