package tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.ixdavia.android.lokalnie.R

/**
 * An education tooltip under a toolbar button (AllOffersFragment): the tooltip's views, the popup that shows them, the
 * anchor and the texts. Built hidden; the screen shows it when the view model says so.
 */
class TooltipState(
    val anchor: View,
    val tooltip: TooltipContent,
    val popup: PopupWindow,
    val title: String?,
    val description: String?,
) {
    /**
     * The tooltip's views (R.layout.view_tooltip: title, description, close button). app.ui.listeners.TooltipView, the
     * same content with its arrow drawn, is left out of the build (build/unbuilt.txt).
     */
    class TooltipContent(context: Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        init {
            LayoutInflater.from(context).inflate(R.layout.view_tooltip, root, true)
        }
        val titleTextView: TextView = root.findViewById<TextView>(R.id.title)!!
        val descriptionTextView: TextView = root.findViewById<TextView>(R.id.description)!!
        val closeIconButton: TextView = root.findViewById<TextView>(R.id.close_icon_button)!!
    }

    companion object {
        fun showTooltip(anchor: MaterialButton, context: Context, descriptionRes: Int): TooltipState {
            val tooltip = TooltipContent(context)
            val popup = PopupWindow(tooltip.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return TooltipState(anchor, tooltip, popup, null, context.getString(descriptionRes))
        }
    }
}
