/*
 * Creates TextCardViewHolder rows. It inflates the card layout into the parent without attaching
 * it, requires its label TextView, and passes the card, the label and the stored click callback to
 * the holder.
 */
package app.entity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.CardWithTextBinding
import com.google.android.material.card.MaterialCardView

class TextCardViewHolderFactory(
    private val performAction: (String) -> Unit
) : (LayoutInflater, ViewGroup) -> TextCardViewHolder {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextCardViewHolder {
    var view = inflater.inflate(2131558619, parent, false)

    // A missing label throws NullPointerException naming the resource, so a layout mismatch fails
    // at creation rather than at bind.
    var binding2 = ViewBindings.findChildViewById<TextView>(view, 2131362825)
    if (binding2 == null) {
      val resourceName = view.resources.getResourceName(2131362825)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // The root must be a MaterialCardView, or this cast throws ClassCastException.
    val cardBinding = CardWithTextBinding(view as MaterialCardView, binding2)
    var result = TextCardViewHolder(cardBinding, performAction)
    return result
  }
}
