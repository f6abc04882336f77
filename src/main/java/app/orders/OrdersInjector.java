package app.orders;

import androidx.annotation.NonNull;

import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment;

/**
 * Injector for OrdersFragment.
 */
public interface OrdersInjector {

  /**
   * Injects the OrdersFragment.
   */
  void injectInto(@NonNull OrdersFragment ordersFragment);
}
