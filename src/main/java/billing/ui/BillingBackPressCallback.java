/*
 * Back-press handler, enabled from construction, that sends each back press to the Exit
 * destination through the navigator of the held BillingWebViewClient, passing false as the second
 * argument.
 */
package billing.ui;

import androidx.activity.OnBackPressedCallback;

import app.navigation.NavigationDestination;

import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingWebViewClient;

public final class BillingBackPressCallback extends OnBackPressedCallback {
    public final BillingWebViewClient viewModel;

    public BillingBackPressCallback(BillingWebViewClient billingWebViewClient) {
        super(true);
        this.viewModel = billingWebViewClient;
    }

    @Override
    public final void handleOnBackPressed() {
        this.viewModel.getNavigator().navigate(NavigationDestination.Exit.INSTANCE, false);
    }
}
