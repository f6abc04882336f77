package ordersummary

import pl.ixdavia.android.lokalnie.R
import android.view.View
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
        val imageLoader = D3.a_2.a(binding.image.context)
        val request = O3.g_2.a_2(binding.image.context)
        request.c = data.photo
        request.f(binding.image)
        imageLoader.c(request.a())
        // The quantity label shows only for more than one unit. For example, 3 shows it and 1
        // hides it.
        binding.quantity.visibility =
            if (data.quantity > 1) View.VISIBLE else View.GONE
        // The quantity is passed twice: once to choose the plural form and once to fill the number
        // into the text.
        binding.quantity.text = itemView.resources.getQuantityString(
            R.plurals.quantity, data.quantity, data.quantity)
        binding.price.text = CurrencyFormatter.format(
            data.price,
            CurrencyFormatter.FormatStyle.NoZeroMinorPartsStyle(itemView.context, 2131165444)
        )
    }

    object OrderItemDelegate : TypedListViewHolderFactory<OrderSingleItem>(
        OrderItemViewHolder::class.java, { inflater, parent ->
            OrderItemViewHolder(OrderItemBinding.inflate(inflater, parent, false))
        }
    )
}
