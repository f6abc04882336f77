/*
 * Shows a location suggestion as a tappable text card. bind routes clicks to the callback with the
 * item's slug and gives the name and the extra details different colours. TextCardAdapter ties
 * this holder to TextCardViewHolderFactory and to slug-based identity from ItemDiffCallback.
 */
package app.entity.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.CardWithTextBinding
import com.google.android.material.color.MaterialColors
import locationsearch.SearchEffect

class TextCardViewHolder(
    binding: CardWithTextBinding,
    private val performAction: (String) -> Unit
) : BindingViewHolder<CardWithTextBinding>(binding) {
  override fun bind(listItem: ListItem) {
    // Only LocationSuggestionItem is supported here; any other ListItem throws ClassCastException.
    val item: SearchEffect.LocationSuggestionItem = listItem as SearchEffect.LocationSuggestionItem
    itemView.setOnClickListener { performAction(item.slug) }
    val name = item.name
    // For name "Oslo" and info "Norway" the text is "Oslo Norway", and the span covers indexes 4
    // to 11, so the separating space is coloured along with the info.
    val suggestionText = SpannableString("$name ${item.additionalInfo}")
    // Everything after the name is shown in the secondary text colour
    suggestionText.setSpan(ForegroundColorSpan(MaterialColors.getColor(itemView, android.R.attr.textColorSecondary)), name.length, suggestionText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    (binding as CardWithTextBinding).label.text = suggestionText
  }

  class TextCardAdapter(seeDetailsAction: (String) -> Unit) : TypedListViewHolderFactory<SearchEffect.LocationSuggestionItem>(
    TextCardViewHolder::class.java,
    TextCardViewHolderFactory(seeDetailsAction),
    areItemsTheSame = ItemDiffCallback
  ) {
    lateinit var performAction : (String) -> Unit
  }
}
