package app.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding2.SwitchableViewBinding

/**
 * Inflates SwitchableViewBinding without attaching it to the parent and wraps it in
 * FullSpanViewHolder2.
 */
object FrameRowInflater : (LayoutInflater, ViewGroup) -> FullSpanViewHolder2 {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FullSpanViewHolder2 {
        return FullSpanViewHolder2(SwitchableViewBinding.inflate(inflater, parent, false))
    }
}
