/*
 * Inflates a one-button layout into a container through ContainerTransitions and wires its button
 * to the caller's action. The two functions differ only in layout (linear_button or
 * linear_button_panel) and listener factory, LoginClickListener or ActionClickListener, which
 * build the same kind of listener.
 */
package app.core.error

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.view.holder.LinearButtonBinding
import app.view.holder.LinearButtonPanelBinding
import app.ui.viewholder.ContainerTransitions
import pl.ixdavia.android.lokalnie.R

object ErrorActionViews {
inline fun bindActionButton(
    inflater: LayoutInflater,
    group: ViewGroup,
    layout: FrameLayout,
    crossinline action: () -> Unit,
) {
    // When inflateInto returns null, nothing is bound and the action can never fire; the 100 is
    // passed through unchanged.
    ContainerTransitions.inflateInto(inflater, group, layout, R.layout.linear_button, 100)?.also {
        LinearButtonBinding.bind(it).button.setOnClickListener(
            LoginClickListener {
                action()
            },
        )
    }
}

inline fun bindCloseButton(
    inflater: LayoutInflater,
    group: ViewGroup,
    layout: FrameLayout,
    crossinline action: () -> Unit,
) {
    ContainerTransitions.inflateInto(inflater, group, layout, R.layout.linear_button_panel, 100)?.also {
        LinearButtonPanelBinding.bind(it).button.setOnClickListener(
            ActionClickListener {
                action()
            },
        )
    }
}
}
