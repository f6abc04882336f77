package pickuppoint

import chat.signedInClient
import kotlinx.coroutines.runBlocking
import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2
import mapper.DataMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.backend.BackendServer

/** The pickup-point map's repository through the app's Apollo client: the points of one delivery option inside the map's bounds, and one point's details. */
class PickupPointsMapRepositoryTest {
    private val server = BackendServer.start(0)
    private val client = server.signedInClient("marek", "marek123")

    @After
    fun stop() {
        client.close()
        server.stop()
    }

    @Test
    fun thePointsInsideTheBoundsAndOnePointsDetails() = runBlocking {
        val repository = PickupPointsMapRepositoryImpl(ApolloClientHolder(client), DataMapper())
        // Poznań's centre, without Swarzędz (lon 17.07) to the east.
        val points = repository.getPickupsPoints(listOf("d-inpost"), LatLngBounds2(LatLng2(52.39, 16.90), LatLng2(52.41, 17.0))).points
        assertEquals(listOf("POZ01M", "POZ02M"), points.map { it.id }.sorted())
        val details = repository.getPickupPointDetails("POZ01M")
        assertEquals("ul. Święty Marcin 10, 61-803 Poznań", details.address)
    }
}
