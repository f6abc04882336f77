package app.viewbinding

import android.view.View
import com.google.android.material.color.MaterialColors

/**
 * The hand-inflated rows' view lookups (app/entity/adapter): a child by id, or null when the layout lacks it; a
 * colour attribute of the view's theme.
 */
object ViewBindings {
    fun <T : View> findOptionalView(root: View, id: Int): T? = androidx.viewbinding.ViewBindings.findChildViewById(root, id)

    fun resolveThemeColor(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)
}
