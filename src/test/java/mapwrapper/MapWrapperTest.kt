package mapwrapper

import com.google.android.gms.maps.model.LatLng
import mapcomponent.CameraUpdate
import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2
import mapcomponent.MapComponent
import mapcomponent.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import stub.maps.MapsStandIn

/**
 * The map component over the Maps SDK (MapWrapper): a pickup point's marker goes where the point is, above the others when
 * chosen, and a tap on it hands the point back; the camera takes the bounds the screen asks for and reports where it
 * stopped.
 */
@RunWith(RobolectricTestRunner::class)
class MapWrapperTest {

    @Test
    fun markersCarryTheirPointAndOrderAndTheCameraFitsTheBounds() {
        MapsStandIn.installFactories()
        val standIn = MapsStandIn.Map()
        val map = MapWrapper(standIn.googleMap)
        val point = PickupPoint("pp1", LatLng2(52.41, 16.93), "https://example.invalid/p.png", "d1")
        val tapped = ArrayList<Any?>()
        map.injectPickupPointView(MapComponent.Builder { tapped.add(it.tag) })
        val idle = ArrayList<LatLng2>()
        map.bind { idle.add(map.module.target) }

        map.createSubcomponent(MarkerOptions(point.location, 2f, null))!!.setClickListener(point)
        val drawn = standIn.shown().single()
        assertEquals(LatLng(52.41, 16.93), drawn.position)
        assertEquals(2f, drawn.zIndex)
        standIn.tapMarker(drawn)
        assertSame(point, tapped.single())

        map.attachInjector(CameraUpdate.NewLatLngBounds(LatLngBounds2(LatLng2(52.0, 16.0), LatLng2(53.0, 18.0))))
        assertEquals(LatLng2(52.5, 17.0), idle.single())
        val shown = map.repository.visibleRegion.latLngBounds
        assertTrue(shown.toString(), shown.southwest.longitude <= 16.001 && shown.northeast.longitude >= 17.999)
    }
}
