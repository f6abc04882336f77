/*
 * Shows a full-width search phrase suggestion sentence built from the item's old and new phrases.
 * For a redirected item, the sentence ends with the old phrase as a clickable link. Otherwise it
 * offers the new phrase as a link, followed by the old phrase struck through. Phrases are bold
 * hyperlink-styled spans, and LinkMovementMethod lets taps reach the two callbacks.
 */
package listing.banner2

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.listing.search.ListingItem
import app.ui.text.appendSpanned as appendStyled
import pl.ixdavia.android.lokalnie.R
import app.ui.text.makeBold
import app.ui.text.makeClickable
import app.ui.text.makeHyperlink
import app.viewbinding.TextBinding

class PhraseViewHolder(
    private val onNewPhraseClicked: (String) -> Unit,
    private val onRedirectedPhraseFromClicked: (String) -> Unit,
    binding: TextBinding
) : BindingViewHolder<TextBinding>(binding) {

  override fun bind(item: ListItem) {
    item as ListingItem.ListingPhraseSuggestionItem

    with(itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams) {
      isFullSpan = true
    }

    val phraseString = SpannableStringBuilder()
    val isRedirected = item.redirected
    val phrase = item.oldPhrase

    // Example: when the item is redirected with oldPhrase "bike", the text is the replaced-by
    // string, then "bike", then "."; tapping "bike" passes "bike" to
    // onRedirectedPhraseFromClicked.
    if (isRedirected) {
      phraseString.append(itemView.resources.getString(R.string.suggested_keywords_replaced_by))
      val to = buildPhraseText(phrase)
      to.makeClickable { onRedirectedPhraseFromClicked(phrase) }
      phraseString.append(to)
      phraseString.append(".")
    } else {
      phraseString.append(itemView.resources.getString(R.string.suggested_keywords_redirect))
      val from = buildPhraseText(item.newPhrase)
      from.makeClickable { onNewPhraseClicked(item.newPhrase) }
      phraseString.append(from)
      phraseString.append(" ")
      // Here the old phrase keeps the bold link look and adds a strikethrough, but it has no click
      // action.
      phraseString.appendStyled(buildPhraseText(phrase), StrikethroughSpan())
      phraseString.append(".")
    }

    binding as TextBinding
    binding.textView.apply {
      // Without LinkMovementMethod, the clickable spans would not receive taps.
      movementMethod = LinkMovementMethod.getInstance()
      text = phraseString
    }
  }

  /**
   * Styling the span needs the holder's binding to be a TextBinding, or the cast throws.
   */
  private fun buildPhraseText(text: String): SpannableString {
    return SpannableString(text).also {
      val view = (binding as TextBinding).textView
      it.makeHyperlink(view)
      it.makeBold()
    }
  }

  class Factory(
      onNewPhraseClicked: (String) -> Unit,
      onRedirectedPhraseFromClicked: (String) -> Unit
  ) : TypedListViewHolderFactory<ListingItem.ListingPhraseSuggestionItem>(
      PhraseViewHolder::class.java,
      PhraseViewHolderFactory(onNewPhraseClicked, onRedirectedPhraseFromClicked)
  )
}
