/*
 * Injection hook that the fragment base casts its component to and calls once per fragment
 * instance.
 */
package billing.ui;

import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingPaymentFragment;

public interface BillingPaymentInjector {
    void injectFragment(BillingPaymentFragment billingPaymentFragment);
}
