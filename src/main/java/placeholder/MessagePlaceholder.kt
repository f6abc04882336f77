package placeholder

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import pl.ixdavia.android.lokalnie.R

/**
 * Shows a placeholder with the given title and message in container (the orders screen's "no orders"
 * state); its button runs onAction.
 */
fun showMessagePlaceholder(
    inflater: LayoutInflater,
    root: View,
    container: FrameLayout,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    onAction: () -> Unit
) {
    val view = inflater.inflate(R.layout.orders_message_placeholder, container, false)
    (view.findViewById<View>(R.id.title) as TextView).text = root.resources.getString(titleRes)
    (view.findViewById<View>(R.id.description) as TextView).text = root.resources.getString(messageRes)
    (view.findViewById<View>(R.id.button) as Button).setOnClickListener { onAction() }
    container.removeAllViews()
    container.addView(view)
}
