/*
 * Inflates the full-span item layout without attaching it to the parent, wraps its root view in a
 * single-view binding and builds a FullSpanViewHolder from it.
 */
package listing.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.SingleViewBinding
import pl.ixdavia.android.lokalnie.R

internal object FullSpanItemFactory : (LayoutInflater, ViewGroup) -> FullSpanViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FullSpanViewHolder {
        return FullSpanViewHolder(SingleViewBinding(inflater.inflate(R.layout.item_full_span, parent, false)))
    }
}
