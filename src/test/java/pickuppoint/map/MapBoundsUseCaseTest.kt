/*
 * Checks how MapBoundsUseCase turns visible bounds and a zoom level into query bounds. It covers
 * the margin added on each side, the widening for a fractional zoom and the clamping to the
 * globe's limits, each with worked numbers.
 */
package pickuppoint.map

import kotlinx.coroutines.runBlocking
import mapcomponent.LatLng
import mapcomponent.LatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Test

class MapBoundsUseCaseTest {

    private fun bounds(swLat: Double, swLon: Double, neLat: Double, neLon: Double) =
        LatLngBounds(LatLng(swLat, swLon), LatLng(neLat, neLon))

    @Test
    fun queryBoundsGrowByAFifthOfTheSpanOnEachSideAndStayOnTheGlobe() = runBlocking {
        val useCase = MapBoundsUseCase()

        // Both spans are 2°, and a fifth of 2° is 0.4°. Latitude therefore becomes 49.6 to 52.4
        // and longitude 17.6 to 20.4.
        val grown = useCase.execute(MapBoundsUseCase.Params(bounds(50.0, 18.0, 52.0, 20.0), 10f))
        assertEquals(49.6, grown.southwest.latitude, 1e-9)
        assertEquals(17.6, grown.southwest.longitude, 1e-9)
        assertEquals(52.4, grown.northeast.latitude, 1e-9)
        assertEquals(20.4, grown.northeast.longitude, 1e-9)

        // At zoom 10.5 the span is widened to the whole zoom level 10 (by 2^0.5) before the margin.
        val fractional = useCase.execute(MapBoundsUseCase.Params(bounds(50.0, 18.0, 52.0, 20.0), 10.5f))
        // The 2° height is first widened by √2 to about 2.83°. Adding 0.2 of that on each side
        // multiplies it by 1.4, giving about 3.96°.
        assertEquals(2.0 * Math.sqrt(2.0) * 1.4, fractional.northeast.latitude - fractional.southwest.latitude, 1e-6)

        // A 178° latitude span grows by 35.6° on each side, which would pass ±90. The result is
        // clamped to ±90 and ±180.
        val clamped = useCase.execute(MapBoundsUseCase.Params(bounds(-89.0, -179.0, 89.0, 179.0), 2f))
        assertEquals(bounds(-90.0, -180.0, 90.0, 180.0), clamped)
    }
}
