/*
 * Inflates one banner-list item layout, checks that its required child view exists and wraps the
 * LinearLayout root in an ItemBinder. It throws NullPointerException naming that child when the
 * child is absent. The item is marked full-span when placed in a staggered grid. As an object, one
 * creator instance serves every parent.
 */
package banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import bindings.LinearLayoutBinding

object EmptyBannerHolderCreator : (LayoutInflater, ViewGroup) -> ItemBinder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBinder {
        val view = inflater.inflate(2131558459, parent, false)
        if (ViewBindings.findChildViewById<View>(view, 2131362873) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362873)
            )
        }
        val layout = view as LinearLayout
        val binding = LinearLayoutBinding(layout, 1)
        (layout.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return ItemBinder(binding)
    }
}
