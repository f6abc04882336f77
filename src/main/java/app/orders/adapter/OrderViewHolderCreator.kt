/*
 * Builds an OrderViewHolder by inflating the order layout unattached, looking up each required
 * child view by id, and assembling an OrderBinding by hand before handing it to the holder
 * together with the click callback. A missing child stops creation with a NullPointerException
 * that names the resource, so the layout ids and these lookups must stay in step.
 */
package app.orders.adapter

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.OrderBinding
import com.google.android.material.card.MaterialCardView
import pl.ixdavia.android.lokalnie.orders.presentation.OrderIdCallback
import pl.ixdavia.android.lokalnie.theme.widget.InterceptTouchLinearLayout

class OrderViewHolderCreator(onClickOrder: OrderIdCallback) : Function2<LayoutInflater, ViewGroup, OrderViewHolder> {
    /**
     * Stored as a plain (String) -> Unit because that is the callback shape OrderViewHolder takes.
     */
    val onClickOrder: (String) -> Unit = onClickOrder

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): OrderViewHolder {
        // attachToRoot is false because the RecyclerView adds the returned view to the parent
        // itself.
        val rootView = inflater.inflate(
            R.layout.order,
            parent,
            false
        )
        // Each lookup fails at creation time, so bind never meets a null view later.
        val orderDate: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.dateText)
            ?: throw missingView(rootView, R.id.dateText)

        val orderStatus: Button = ViewBindings.findChildViewById<Button>(rootView, R.id.orderStatus)
            ?: throw missingView(rootView, R.id.orderStatus)

        val orderRootLayout: InterceptTouchLinearLayout =
            ViewBindings.findChildViewById<InterceptTouchLinearLayout>(rootView, R.id.order_root_layout)
                ?: throw missingView(rootView, R.id.order_root_layout)

        val orderItems: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.orderItems)
            ?: throw missingView(rootView, R.id.orderItems)

        val orderStatusDetails: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.orderStatusDetails)
            ?: throw missingView(rootView, R.id.orderStatusDetails)

        val orderPayment: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.order_payment)
            ?: throw missingView(rootView, R.id.order_payment)

        // The root is cast to MaterialCardView, so a layout with a different root type throws
        // ClassCastException here. The argument order must match the OrderBinding constructor.
        val binding = OrderBinding(
            rootView as MaterialCardView,
            orderDate,
            orderRootLayout,
            orderItems,
            orderStatusDetails,
            orderPayment
        )
        return OrderViewHolder(binding, onClickOrder)
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
}
