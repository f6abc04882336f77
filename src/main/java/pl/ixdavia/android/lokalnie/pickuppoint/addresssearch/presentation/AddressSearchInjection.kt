package pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation

import address.search.AddressSearchHandler
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.addresssearch2.AddressSearchViewModel
import app.di.AppComponent
import app.di.addressApi

/**
 * The fragment component's injection of the pickup-point map's address search: its view model looks phrases up
 * through the Places search (AppComponent's addressApi).
 */
fun injectAddressSearchFragment(appComponent: AppComponent, fragment: AddressSearchFragment) {
    fragment.viewModelFactory = viewModelFactory {
        initializer { AddressSearchViewModel(AddressSearchHandler(appComponent.addressApi.get())) }
    }
}
