/*
 * Inflates layout_filter_plain_card without attaching it to the parent, then wraps its root
 * MaterialCardView in a PlainCardBinding and a PlainCardViewHolder.
 */
package app.renvatix

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.PlainCardBinding
import com.google.android.material.card.MaterialCardView

/**
 * As a function object it can be passed wherever a (LayoutInflater, ViewGroup) holder factory is
 * expected.
 */
object CardOnlyViewHolderFactory : (LayoutInflater, ViewGroup) -> PlainCardViewHolder
{
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup
    ): PlainCardViewHolder =
        PlainCardViewHolder(
            PlainCardBinding(
                (inflater
                    .inflate(R.layout.layout_filter_plain_card, group, false)
                    ?: throw NullPointerException("rootView"))
                    as MaterialCardView
            )
        )
}
