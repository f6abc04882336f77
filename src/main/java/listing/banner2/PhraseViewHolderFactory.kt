/*
 * Inflates the phrase layout, casts its root to a TextView for the TextBinding, and builds a
 * PhraseViewHolder with both click callbacks, so each holder made by PhraseViewHolder.Factory
 * shares them.
 */
package listing.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.TextBinding
import android.widget.TextView
import pl.ixdavia.android.lokalnie.R

internal class PhraseViewHolderFactory(
    private val onNewPhraseClicked: (String) -> Unit,
    private val onRedirectedPhraseFromClicked: (String) -> Unit
) : (LayoutInflater, ViewGroup) -> PhraseViewHolder {

  /**
   * The cast throws if the layout's root view is not a TextView.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PhraseViewHolder {
    return PhraseViewHolder(
        onNewPhraseClicked = onNewPhraseClicked,
        onRedirectedPhraseFromClicked = onRedirectedPhraseFromClicked,
        binding = TextBinding(inflater.inflate(R.layout.item_phrase, parent, false) as TextView)
    )
  }
}
