/*
 * Wires a PickupPointMapFragment with two factories: one for its view model, built from the map
 * arguments, and one for the marker icon provider. The view model gets delivery-option and
 * pickup-point loaders over one Apollo-backed repository, map bounds logic, and address details
 * looked up through the Places API service that Retrofit creates.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.map.presentation

import address.search.AddressDetailsHandler
import address.search.PlacesAddressSearchRepository
import app.di.AppComponent
import app.di.apolloClient
import app.di.retrofit
import mapfactory.BitmapDescriptorFactory
import mapper.DataMapper
import pickuppoint.ApolloClientHolder
import pickuppoint.PickupPointsMapRepositoryImpl
import pickuppoint.map.DeliveryOptionsMapLoader
import pickuppoint.map.MapBoundsUseCase
import pickuppoint.map.PickupPointMapLoader
import pickuppoint.map.presentation.PickupPointMapViewModel
import pl.ixdavia.android.lokalnie.addresssearch.data.networking.PlacesApiService
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments

/**
 * FeatureComponent's PickupPointMapInjector method with its branches 34 (the view model: both map loaders over the
 * pickup-point repository, the address details over the Places search) and 35 (the marker icons, with the application
 * context), over the application component.
 */
fun injectPickupPointMapFragment(appComponent: AppComponent, fragment: PickupPointMapFragment) {
    fragment.pickupPointMapViewModelFactory = object : PickupPointMapViewModel.PickupPointMapViewModelFactory {
        override fun create(arguments: PickupPointMapArguments): PickupPointMapViewModel {
            // Each view model gets a new repository, and both of its loaders share it, so they
            // query through the same Apollo client holder and mapper.
            val repository = PickupPointsMapRepositoryImpl(ApolloClientHolder(appComponent.apolloClient.get()), DataMapper())
            // The Retrofit instance creates the PlacesApiService anew each time a view model is
            // built.
            val addressApi = PlacesAddressSearchRepository(appComponent.retrofit().create(PlacesApiService::class.java))
            return PickupPointMapViewModel(
                DeliveryOptionsMapLoader(repository), MapBoundsUseCase(), PickupPointMapLoader(repository),
                AddressDetailsHandler(addressApi), arguments,
            )
        }
    }
    fragment.markerIconProviderFactory = object : MarkerIconProvider.Factory {
        // The fragment passes in the BitmapDescriptorFactory at create time; the provider gets the
        // application context, not the fragment's.
        override fun create(bitmapDescriptorFactory: BitmapDescriptorFactory) = MarkerIconProvider(bitmapDescriptorFactory, appComponent.application)
    }
}
