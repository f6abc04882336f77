/*
 * Starts a BackendServer with port 0, points an Apollo client at its GraphQL URL, and wraps
 * SellerListingRepositoryImpl with ListingMapper in SellerListingSource, so the test loads seller
 * pages along the same path the app uses. One test asks for a known login and an unknown one. It
 * checks the ids, the total count and the price order. tearDown stops the server after each test.
 */
package listing.seller.data

import app.graphql.client.ApolloClientHolder
import app.listing.mapper.ListingMapper
import app.listing.seller.SellerListingSource
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import listing.data.ListingItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import stub.backend.BackendServer

/** The seller page: the seller's active offers from the backend stand-in, and an unknown seller. */
@RunWith(RobolectricTestRunner::class)
class SellerPageTest {

    /**
     * Properties initialise in declaration order, so the server must exist before source reads its
     * graphqlUrl below. JUnit builds a new instance for each test, so each test gets its own
     * server.
     */
    private val backend = BackendServer.start(0)
    private val source = SellerListingSource(
        SellerListingRepositoryImpl(ApolloClientHolder(ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build()), ListingMapper)
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sellerPageListsTheSellersActiveOffers() = runBlocking {
        val page = source.execute(SellerListingSource.Params("anna", null, SortingMethod.PRICE_ASCENDING))
        // Only ListingItemData entries count as offers. Any other item kinds in page.items are
        // dropped before the checks.
        val offers = page.items.filterIsInstance<ListingItemData>()
        assertEquals(4, page.totalOfferCount)
        // Ids are sorted before comparing, so this check ignores order. String sorting puts "o10"
        // before "o3".
        assertEquals(listOf("o1", "o10", "o3", "o4"), offers.map { it.id }.sorted())
        // Order is checked here instead: the prices as returned must already be ascending. For
        // example, [100, 250, 250] passes and [250, 100] fails.
        assertEquals(offers.map { it.priceCents }.sorted(), offers.map { it.priceCents })

        val nobody = source.execute(SellerListingSource.Params("no-such-seller", null, SortingMethod.PRICE_ASCENDING))
        assertTrue(nobody.items.isEmpty())
        // An unknown login gives an empty page whose total is null, not 0.
        assertNull(nobody.totalOfferCount)
    }
}
