/*
 * The fragment component is cast to this type so it can inject an `OrderDetailsFragment`'s
 * members.
 */
package app.orderdetails.hilt;

import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsFragment;

public interface OrderDetailsInjector {

    void injectOrderDetails(OrderDetailsFragment orderDetailsFragment);
}
