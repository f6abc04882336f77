/*
 * Builds carousel row holders. Each call inflates the constraint item layout without attaching it
 * to the parent. The row spans every column when the parent uses a staggered grid. All six
 * constructor callbacks and the one shared animator go to each new OfferViewHolder.
 */
package listbinding

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.listing.adapter.BiddingTimeLeftAnimator
import databinding.ConstraintItemBinding
import pl.ixdavia.android.lokalnie.R
import listing.data.ListingItemData

/**
 * Implements the (LayoutInflater, ViewGroup) function type, so an instance can be passed straight
 * in as a createViewHolder factory.
 */
class ConstraintItemFactory(
    private val onShowOffer: (String, String?) -> Unit,
    private val onSetFollowingOffer: (ListingItemData, String?) -> Unit,
    private val onClickMore: (String, String) -> Unit,
    private val biddingTimeLeftAnimator: BiddingTimeLeftAnimator,
    private val onSaveInstanceState: (Int, Parcelable) -> Unit,
    private val onRestoreInstanceStateLambda: (Int) -> Parcelable?,
) : (LayoutInflater, ViewGroup) -> OfferViewHolder {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): OfferViewHolder {
        val root = inflater.inflate(R.layout.constraint_item, parent, false)
        val binding = ConstraintItemBinding.bind(root)
        (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply { isFullSpan = true }
        return OfferViewHolder(
            binding,
            onShowOffer,
            onSetFollowingOffer,
            onClickMore,
            biddingTimeLeftAnimator,
            onSaveInstanceState,
            onRestoreInstanceStateLambda,
        )
    }
}
