/*
 * Checks the sorting view model against a fake location gateway that returns fixed values. Each
 * test builds a fresh view model starting from STARTING_TIME_DESCENDING and calls its handlers. It
 * then reads the first effect once the main looper has run its posted work. A price choice closes
 * at once, but the distance choice waits for the location check, which ends with the position or a
 * warning.
 */
package sorting.presentation

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import location.LocationGateway
import location.LocationSettingsResult
import location.warning.LocationWarning
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import sorting.domain.SortingUseCase

/** The sorting sheet: picking a method closes it with that method; distance sorting needs the device location. */
@RunWith(RobolectricTestRunner::class)
class SortingViewModelTest {

    /**
     * Hands back the same settings result and location on every call. A null settings result
     * together with a location is the case the tests expect to close with that position.
     */
    private class FakeGateway(val settings: LocationSettingsResult?, val location: Location?) : LocationGateway {
        override suspend fun checkLocationSettings() = settings
        /**
         * Emits nothing and completes, so no test gets a location from updates.
         */
        override fun getLocationUpdatesFlow(): Flow<Result<Exception, Location?>> = emptyFlow()
        override suspend fun getLastLocation() = location
        override suspend fun getUpdatedLocationSingle() = location
    }

    private fun viewModel(gateway: LocationGateway) =
        SortingViewModel(SortingUseCase(gateway), gateway, SortingMethod.STARTING_TIME_DESCENDING, true)

    /**
     * Runs the main looper's pending work so the view model's posted effect is sent, then blocks
     * for the first effect of the flow.
     */
    private fun SortingViewModel.lastEffect(): SortingEffect {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { effectsFlow().first() }
    }

    @Test
    fun choosingAPriceOrderSelectsItAndClosesWithIt() {
        val vm = viewModel(FakeGateway(null, null))
        vm.onCheckedSortingMethod(SortingMethod.PRICE_ASCENDING)
        assertEquals(SortingEffect.CloseWithResult(SortingNavigationResult.SortingType("PRICE_ASCENDING")), vm.lastEffect())
        assertEquals(SortingMethod.PRICE_ASCENDING, vm.state.value.selectedSortingMethod)
    }

    @Test
    fun choosingDistanceFirstAsksForLocationAndClosesWithTheDevicePosition() {
        val location = Location("test").apply { latitude = 52.23; longitude = 21.01 }
        val vm = viewModel(FakeGateway(null, location))
        vm.onCheckedSortingMethod(SortingMethod.DISTANCE_FROM_ASCENDING)
        // Choosing distance alone closes nothing and keeps the old selection until the location
        // check below runs.
        assertEquals(SortingEffect.EmptyEffect, vm.lastEffect())
        assertEquals(SortingMethod.STARTING_TIME_DESCENDING, vm.state.value.selectedSortingMethod)

        vm.checkIsLocationSettingEnabled()
        val expected = SortingNavigationResult.SortingDistanceFromAscending(
            SortingNavigationResult.SortingDistanceFromAscending.Location(52.23, 21.01)
        )
        // The coordinates 52.23 and 21.01 set on the fake location come back unchanged in the
        // result.
        assertEquals(SortingEffect.CloseWithResult(expected), vm.lastEffect())
        assertEquals(SortingMethod.DISTANCE_FROM_ASCENDING, vm.state.value.selectedSortingMethod)
    }

    @Test
    fun locationSettingsOffOrNoLocationGiveAWarning() {
        // FLAG_IMMUTABLE is set because newer Android versions reject a PendingIntent made without
        // a mutability flag. Only its sender is used, and the warning must carry that same sender.
        val sender = PendingIntent.getActivity(ApplicationProvider.getApplicationContext(), 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        val off = viewModel(FakeGateway(LocationSettingsResult(sender), null))
        off.checkIsLocationSettingEnabled()
        assertEquals(SortingEffect.Warning(LocationWarning.Resolution(sender)), off.lastEffect())

        // A null settings result with no location yields the Unavailable warning and leaves the
        // selection as it was.
        val none = viewModel(FakeGateway(null, null))
        none.checkIsLocationSettingEnabled()
        assertEquals(SortingEffect.Warning(LocationWarning.Unavailable), none.lastEffect())
        assertEquals(SortingMethod.STARTING_TIME_DESCENDING, none.state.value.selectedSortingMethod)
    }
}
