package pl.ixdavia.android.lokalnie.selling.presentation

import app.di.AppComponent
import app.di.analyticsSink
import app.di.apolloClient
import app.di.forcedLogoutObserver
import app.di.navigator
import app.hilt.ui.OfferActionsBottomSheet
import app.usecase.SellingTrackingUseCase
import environment.GetEnvironmentTypeWorker
import orders.data.ApolloClientHolder
import orders.data.OrdersRepositoryImpl
import orders.mapping.OrderMapper
import orders2.OrdersPageLoader
import orders3.OrdersViewModel
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment
import pl.ixdavia.lokalnie.tracker.analytics.selling.SellingTrackerImpl
import source.DefaultSource

/*
 * The selling tab's injections over AppComponent, as FeatureComponent's injectSellingFragment,
 * injectOrdersFragment and injectOfferActionsBottomSheet do, and the orders view model as
 * ServiceProviders makes "orders3.OrdersViewModel": MainFragmentComponent and MainViewModelComponent
 * call them while FeatureComponent and ServiceProviders are not built.
 */

fun injectSellingFragment(appComponent: AppComponent, sellingFragment: SellingFragment) {
    sellingFragment.navigator = appComponent.navigator.get()
    sellingFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
}

fun injectOrdersFragment(appComponent: AppComponent, ordersFragment: OrdersFragment) {
    ordersFragment.navigator = appComponent.navigator.get()
    ordersFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
}

fun injectOfferActionsBottomSheet(appComponent: AppComponent, offerActionsBottomSheet: OfferActionsBottomSheet) {
    offerActionsBottomSheet.navigator = appComponent.navigator.get()
}

fun ordersViewModel(appComponent: AppComponent): OrdersViewModel {
    val sellingTracker = SellingTrackerImpl(appComponent.analyticsSink.get())
    return OrdersViewModel(
        OrdersPageLoader(OrdersRepositoryImpl(ApolloClientHolder(appComponent.apolloClient.get()), OrderMapper)),
        sellingTracker,
        GetEnvironmentTypeWorker(DefaultSource()).also { it.apiEndpoints = appComponent.apiEndpoints.get() },
        SellingTrackingUseCase(sellingTracker),
    )
}
