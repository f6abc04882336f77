/*
 * Inflates the input card layout by resource id, then looks up the edit text and the text input
 * layout in that order. When both are found, it wraps the resulting InputCardBinding and the click
 * callback in a SelectableViewHolder. When either is missing, it throws a NullPointerException
 * naming that view's resource.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.filters.listing.FilterItem2.SelectableItem
import app.viewbinding.InputCardBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SelectableHolderFactory(
    private val onClickSelectable: (SelectableItem) -> Unit
) : Function2<LayoutInflater, ViewGroup, SelectableViewHolder> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): SelectableViewHolder {
    val rootView = inflater.inflate(2131558591, container, false)
    // viewId tracks the child being looked up, so the error path can report which one is absent.
    var viewId: Int? = 2131362713
    val inputEditText = viewId?.let { ViewBindings.findChildViewById<TextInputEditText>(rootView, it) }
    if (inputEditText != null) {
      viewId = 2131362714
      val inputLayout = viewId.let { ViewBindings.findChildViewById<TextInputLayout>(rootView, it) }
      if (inputLayout != null) {
        return SelectableViewHolder(InputCardBinding((rootView as MaterialCardView),
            inputEditText, inputLayout), onClickSelectable)
      }
    }

    val missingId: String = rootView.resources.getResourceName(viewId!!)

    throw NullPointerException("Missing required view with ID: " + missingId)
  }
}
