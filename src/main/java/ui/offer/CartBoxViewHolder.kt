/*
 * Shows an incomplete cart as a list box, loading its photo and wiring the complete and close
 * buttons to callbacks passed in through the Factory. The Factory inflates the binding and builds
 * the holder, and makes the box span the full width when it sits in a staggered grid.
 */
package ui.offer

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cart.IncompleteCartBoxItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import cart.IncompleteCart
import coil.load
import databinding.CartBoxBinding
import pl.ixdavia.android.lokalnie.R

class CartBoxViewHolder(
    binding: CartBoxBinding,
    private val onCompleteCartClick: (IncompleteCart) -> Unit,
    private val onCloseBoxClick: (String) -> Unit,
) : BindingViewHolder<CartBoxBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws if any other ListItem type is passed.
        item as IncompleteCartBoxItem

        binding.image.load(item.incompleteCart.photoUrl) {
            // The placeholder image is shown while the photo loads.
            placeholder(R.drawable.img_placeholder)
        }
        binding.completeCart.setOnClickListener { onCompleteCartClick(item.incompleteCart) }
        // Close passes only the cart id, while complete passes the whole cart.
        binding.closeBox.setOnClickListener { onCloseBoxClick(item.incompleteCart.cartId) }
    }

    data class Factory(
        private val onCompleteCartClick: (IncompleteCart) -> Unit,
        private val onCloseBoxClick: (String) -> Unit,
    ) : TypedListViewHolderFactory<IncompleteCartBoxItem>(
        CartBoxViewHolder::class.java,
        { inflater, viewGroup ->
            val binding = CartBoxBinding.inflate(inflater, viewGroup, false)
            // The cart box spans all columns of a staggered grid
            val layoutParams: ViewGroup.LayoutParams = binding.root.layoutParams
            /**
             * Other layout managers use other LayoutParams types, so the full span is set only in
             * a staggered grid.
             */
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
            CartBoxViewHolder(
                binding,
                onCompleteCartClick,
                onCloseBoxClick,
            )
        },
    )
}
