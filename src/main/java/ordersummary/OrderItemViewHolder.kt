/*
 * Binds one purchased item row: title, photo, quantity label and formatted price. The photo is
 * requested through Coil's image loader from the view's context and is loaded asynchronously into
 * the image view, while the text fields are set directly. The delegate object is the single
 * factory an items adapter uses to inflate these rows.
 */
package ordersummary

import pl.ixdavia.android.lokalnie.R
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import app.ui.text.CurrencyFormatter
import databinding.OrderItemBinding
import orders.list.OrderSingleItem
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListViewHolderFactory

class OrderItemViewHolder internal constructor(
    binding: OrderItemBinding,
) : BindingViewHolder<OrderSingleItem, OrderItemBinding>(binding) {

    override fun bind(item: OrderSingleItem) {
        val data = item.data
        binding.title.text = data.title
        // Loads the item photo into the image view
        val imageLoader = binding.image.context.imageLoader
        val request = ImageRequest.Builder(binding.image.context)
        request.data(data.imageUrl)
        request.target(binding.image)
        imageLoader.enqueue(request.build())
        // The quantity label is visible only for more than one unit. A quantity of 3 shows the
        // plural quantity text, while 1 or 0 hides the label, though its text is still set on the
        // next line.
        binding.quantity.visibility =
            if (data.quantity > 1) View.VISIBLE else View.GONE
        binding.quantity.text = itemView.resources.getQuantityString(
            R.plurals.quantity, data.quantity, data.quantity)
        binding.price.text = CurrencyFormatter.format(
            data.price,
            CurrencyFormatter.FormatStyle.WithNoZeroMinorParts(itemView.context, 2131165444)
        )
    }

    object OrderItemDelegate : TypedListViewHolderFactory<OrderSingleItem>(
        OrderItemViewHolder::class.java, { inflater, parent ->
            OrderItemViewHolder(OrderItemBinding.inflate(inflater, parent, false))
        }
    )
}
