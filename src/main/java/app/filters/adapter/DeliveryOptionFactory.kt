/*
 * Inflates the delivery option layout by resource id and builds a DeliveryOptionBinding by looking
 * up the checkbox, icon and title children in that order. When all three are found, it wraps the
 * binding and the selection callback in a DeliveryOptionViewHolder.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.DeliveryOptionBinding
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class DeliveryOptionFactory(
    private val onSelectDelivery: (DeliveryFilter, Boolean) -> Unit
) : Function2<LayoutInflater, ViewGroup, DeliveryOptionViewHolder> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): DeliveryOptionViewHolder {
    val rootView = inflater.inflate(2131558518, container, false)
    // viewId always holds the id of the child currently being looked up, so a failed lookup can
    // still name the missing view.
    var viewId: Int? = 2131362002
    val checkBox = viewId?.let { ViewBindings.findChildViewById<CheckBox>(rootView, it) }
    if (checkBox != null) {
      viewId = 2131362275
      val icon = viewId.let { ViewBindings.findChildViewById<ImageView>(rootView, it) }
      if (icon != null) {
        viewId = 2131362873
        val title = viewId.let { ViewBindings.findChildViewById<TextView>(rootView, it) }
        if (title != null) {
          return DeliveryOptionViewHolder(DeliveryOptionBinding((rootView as LinearLayout),
              checkBox, icon, title), onSelectDelivery)
        }
      }
    }

    // Reached only when a lookup returned null; the resource name of that last id goes into the
    // exception message.
    val missingId: String = rootView.resources.getResourceName(viewId!!)

    throw NullPointerException("Missing required view with ID: " + missingId)
  }
}
