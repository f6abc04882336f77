package app.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.ixdavia.android.lokalnie.R
import ui.binding2.SwitchableViewBinding

/**
 * Inflates the spacer row (a FrameLayout, SwitchableViewBinding kind 1) without attaching it to
 * the parent and wraps it in FullSpanViewHolder2.
 */
object FrameRowInflater : (LayoutInflater, ViewGroup) -> FullSpanViewHolder2 {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FullSpanViewHolder2 {
        return FullSpanViewHolder2(SwitchableViewBinding(inflater.inflate(R.layout.listing_spacer, parent, false), 1))
    }
}
