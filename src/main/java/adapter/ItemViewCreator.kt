/*
 * Builds ItemViewHolder instances for category rows. It inflates the row layout, then looks up the
 * divider, icon and title views in that order, each only after the previous one was found. When
 * all three exist, it wraps them with the root card in an ItemLayoutBinding and passes along the
 * performAction callback. If any view is absent, it throws NullPointerException naming the first
 * view not found.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import categories.CategoryActionData
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import ui.binding2.ItemLayoutBinding

class ItemViewCreator(val performAction: (CategoryActionData) -> Unit) :
    (LayoutInflater, ViewGroup) -> ItemViewHolder{

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val layout = inflater.inflate(2131558564, parent, false)

        // The id of the view being looked up is kept so that a missing one can be reported.
        var id = 2131362133
        val divider = ViewBindings.findChildViewById<View>(layout, 2131362133)
        if (divider != null) {
            id = 2131362275
            val icon = ViewBindings.findChildViewById<View>(layout, 2131362275) as ImageView?
            if (icon != null) {
                id = 2131362428
                val title = ViewBindings.findChildViewById<View>(layout, 2131362428) as TextView?
                if (title != null) {
                    // The root must be a MaterialCardView, or this cast throws ClassCastException.
                    val binding = ItemLayoutBinding(layout as MaterialCardView, divider, icon, title)

                    return ItemViewHolder(binding, performAction)
                }
            }
        }
        // Reached only when a lookup returned null. id then holds the id that failed: if the
        // divider is found but the icon is not, id is 2131362275 and that resource's name is
        // reported.
        val resourceName = layout.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
