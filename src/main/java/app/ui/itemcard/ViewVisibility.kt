package app.ui.itemcard

import android.view.View

/** VISIBLE when visible, else GONE. */
internal fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
