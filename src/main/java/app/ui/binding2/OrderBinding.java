/*
 * Holds an order card's MaterialCardView root and its five child views. The constructor is the
 * only way to build it, so the caller passes views it has already found in the inflated card.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.theme.widget.InterceptTouchLinearLayout;

/**
 * View binding of one order card of the orders screen (R.layout.order, app.orders.adapter.OrderViewHolder);
 * OrderViewHolderCreator finds the views and builds it.
 */
public final class OrderBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView dateText;
    /**
     * clickArea is typed as InterceptTouchLinearLayout, so the caller has to pass that view type
     * rather than a plain LinearLayout.
     */
    public final InterceptTouchLinearLayout clickArea;
    public final RecyclerView items;
    public final TextView orderStatusText;
    public final TextView paymentText;

    public OrderBinding(MaterialCardView rootView, TextView dateText, InterceptTouchLinearLayout clickArea, RecyclerView items,
                        TextView orderStatusText, TextView paymentText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.clickArea = clickArea;
        this.items = items;
        this.orderStatusText = orderStatusText;
        this.paymentText = paymentText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
