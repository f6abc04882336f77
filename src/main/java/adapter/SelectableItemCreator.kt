/*
 * Creates ActionViewHolder instances for selected-category rows. It inflates the row and looks up
 * six child views in a fixed order, each lookup running only after the previous one succeeded.
 * Four of the views are placed with the root card into a SelectableItemBinding. The other two must
 * merely exist. If any lookup returns null, it throws NullPointerException with the resource name
 * of that view's id.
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
import ui.binding2.SelectableItemBinding
import pl.ixdavia.android.lokalnie.theme.widget.SelectableLayout

object SelectableItemCreator : (LayoutInflater, ViewGroup) -> ActionViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ActionViewHolder {
        val itemView = inflater.inflate(2131558592, parent, false)

        // The id of the view being looked up is kept so that a missing one can be reported.
        var id = 2131361962
        val title = ViewBindings.findChildViewById<View>(itemView, 2131361962) as TextView?
        if (title != null) {
            id = 2131362164
            val editUnavailableMessage = ViewBindings.findChildViewById<View>(itemView, 2131362164) as TextView?
            if (editUnavailableMessage != null) {
                id = 2131362275
                val icon = ViewBindings.findChildViewById<View>(itemView, 2131362275) as ImageView?
                if (icon != null) {
                    id = 2131362715
                    // Here layout is the SelectableLayout child, not the inflated root, which is
                    // itemView.
                    val layout = ViewBindings.findChildViewById<View>(itemView, 2131362715) as SelectableLayout?
                    if (layout != null) {
                        id = 2131362716
                        // The last two views are looked up only so that their absence stops
                        // creation; neither is passed to SelectableItemBinding.
                        if ((ViewBindings.findChildViewById<View>(itemView, 2131362716) as AppCompatImageView?) != null) {
                            id = 2131362873
                            if ((ViewBindings.findChildViewById<View>(itemView, 2131362873) as TextView?) != null) {
                                val itemBinding = SelectableItemBinding(
                                    itemView as MaterialCardView,
                                    title,
                                    editUnavailableMessage,
                                    icon,
                                    layout
                                )

                                return ActionViewHolder(itemBinding)
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view but the one with id 2131362873 is found, id still holds
        // 2131362873, and that resource's name appears in the message.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
