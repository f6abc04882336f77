package pickuppoint.map.presentation

import address.search.AddressDetailsHandler
import address.search.PlacesAddressSearchRepository
import android.os.Looper
import chat.signedInClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mapper.DataMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pickuppoint.ApolloClientHolder
import pickuppoint.PickupPointsMapRepositoryImpl
import pickuppoint.map.DeliveryOptionsMapLoader
import pickuppoint.map.MapBoundsUseCase
import pickuppoint.map.PickupPointMapLoader
import pl.ixdavia.android.lokalnie.addresssearch.data.networking.PlacesApiService
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/** The map's address search result (the chosen place's id): the camera goes to the place, and the spinner goes off again. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchResultTest {
    private val server = BackendServer.start(0)
    private val client = server.signedInClient("marek", "marek123")

    @After
    fun stop() {
        client.close()
        server.stop()
    }

    @Test
    fun theFoundPlaceMovesTheCameraAndTheSpinnerGoesOff() {
        val repository = PickupPointsMapRepositoryImpl(ApolloClientHolder(client), DataMapper())
        val places = PlacesAddressSearchRepository(
            Retrofit.Builder().baseUrl(server.baseUrl() + "/")
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build().create(PlacesApiService::class.java),
        )
        val viewModel = PickupPointMapViewModel(
            DeliveryOptionsMapLoader(repository), MapBoundsUseCase(), PickupPointMapLoader(repository),
            AddressDetailsHandler(places), PickupPointMapArguments("d-inpost", emptyList(), null, "Punkt odbioru"),
        )

        viewModel.onAddressSearchResult("city:krakow")
        repeat(300) { if (viewModel.effectsView.value.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val move = viewModel.effectsView.value.single() as MapAction.MoveToLatLngBounds
        assertEquals(50.0647, (move.latLngBounds.southwest.latitude + move.latLngBounds.northeast.latitude) / 2, 0.001)
        assertFalse(viewModel.state.value.progress)
    }
}
