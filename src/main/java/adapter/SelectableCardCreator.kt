/*
 * Builds SelectableViewHolder instances for suggested-category cards. It inflates the card, then
 * finds the title, icon, SelectableLayout and selected-mark image in that order. Each lookup runs
 * only after the previous view was found. With all four present, it builds a SelectableBinding and
 * a holder that forwards clicks to performAction. Otherwise it throws NullPointerException naming
 * the first view not found.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import pl.ixdavia.android.lokalnie.theme.widget.SelectableLayout
import ui.binding2.SelectableBinding
import categories.CategoryActionData

class SelectableCardCreator(

    val performAction: (CategoryActionData) -> Unit
) : (LayoutInflater, ViewGroup) -> SelectableViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SelectableViewHolder {
        val layout = inflater.inflate(2131558598, parent, false)

        // The id of the view being looked up is kept so that a missing one can be reported.
        var id = 2131361962
        // The casts are nullable, so a view that is absent yields null and ends the chain; a view
        // of the wrong type still throws ClassCastException.
        val title = ViewBindings.findChildViewById<View>(layout, 2131361962) as TextView?
        if (title != null) {
            id = 2131362275
            val icon = ViewBindings.findChildViewById<View>(layout, 2131362275) as ImageView?
            if (icon != null) {
                id = 2131362715
                val check = ViewBindings.findChildViewById<View>(layout, 2131362715) as SelectableLayout?
                if (check != null) {
                    id = 2131362716
                    val selected = ViewBindings.findChildViewById<View>(layout, 2131362716) as AppCompatImageView?
                    if (selected != null) {
                        // The root view itself becomes the card field, so the layout's root must
                        // be a MaterialCardView.
                        val binding = SelectableBinding(layout as MaterialCardView, title, icon, check, selected)

                        return SelectableViewHolder(binding, performAction)
                    }
                }
            }
        }
        // id was advanced before each lookup, so it names the view that failed: for example, id
        // 2131362715 if title and icon exist but the SelectableLayout does not.
        val resourceName = layout.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
