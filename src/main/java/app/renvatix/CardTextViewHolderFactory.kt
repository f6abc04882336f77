/*
 * Inflates layout_filter_inflate_text_cards, finds its title_text child and wraps both in a
 * CardTextBinding and a CardTextViewHolder.
 */
package app.renvatix

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.CardTextBinding
import com.google.android.material.card.MaterialCardView

internal object CardTextViewHolderFactory : (LayoutInflater, ViewGroup) -> CardTextViewHolder
{
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): CardTextViewHolder
    {
        val view = inflater
            .inflate(R.layout.layout_filter_inflate_text_cards, group, false)

        // If the layout lacks title_text, this throws a NullPointerException naming that resource,
        // so a broken layout fails at inflation time.
        val _this_text = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.title_text)}")

        // The root must be a MaterialCardView; any other root type makes the cast throw.
        return CardTextViewHolder(
            CardTextBinding(
                view as MaterialCardView,
                _this_text
            )
        )
    }
}
