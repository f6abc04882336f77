/*
 * Inflates layout_filter_inflate_cards unattached to the parent and wraps its root
 * MaterialCardView in a CardOnlyBinding and a CardViewHolder.
 */
package app.renvatix

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.CardOnlyBinding
import com.google.android.material.card.MaterialCardView

object CardViewHolderFactory : (LayoutInflater, ViewGroup) -> CardViewHolder
{
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup
    ): CardViewHolder =
        CardViewHolder(
            CardOnlyBinding(
                (inflater
                    .inflate(R.layout.layout_filter_inflate_cards, group, false)
                    ?: throw NullPointerException("rootView"))
                    as MaterialCardView
            )
        )
}
