/*
 * Builds ListingRepositoryImpl by hand over an Apollo client aimed at a BackendServer on a free
 * port and an in-memory Room database that stores dismissed banners. Both are closed after every
 * test. The offer tests call GetListingPageUseCase through the params helper and check what comes
 * back. The banner test passes explicit timestamps to GetListingBannersUseCase and
 * SaveBannerDisplayUseCase, so the test sets the time instead of the clock.
 */
package listing.search.data

import apollo.ApolloClientHolder
import app.filters.listing.BasicFilters
import pl.ixdavia.android.lokalnie.listing.search.data.storage.ListingSearchDatabase
import kotlinx.coroutines.flow.first
import app.listing.banner.SaveBannerDisplayUseCase
import app.listing.banner.GetListingBannersUseCase
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.listing.banner.GetListingPageUseCase
import app.listing.mapper.ListingMapper
import app.price.PriceFormatter
import app.price.PromotedOfferMapper
import app.search.mapping.SearchRequestMapper
import categories2.CategoryMapper
import app.subscription.SubscriptionClientFactory
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import messaging.ParamsHolder
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import kotlinx.coroutines.runBlocking
import listing.category.ListingCategoryMapper
import listing.data.ListingItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import stub.backend.BackendServer
import java.math.BigDecimal

/** The search listing against the backend stand-in: filters and sorting reach the query, offers come back mapped; a dismissed banner stays hidden until its wait is over (Room store). */
@RunWith(RobolectricTestRunner::class)
class ListingWithFiltersTest {

    /**
     * Port 0 gives a free port; a new instance and server exist for each test.
     */
    private val backend = BackendServer.start(0)

    /**
     * In memory, so no dismissed banner carries over between tests; main-thread queries are
     * allowed because the DAO is called from the Robolectric test thread inside runBlocking.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ListingSearchDatabase::class.java)
        .allowMainThreadQueries().build()

    /**
     * The DevEnvironment gets the server's HTTP and subscription URLs; ParamsHolder supplies an
     * empty map, so requests carry no extra parameters.
     */
    private val repository = ListingRepositoryImpl(
        ApolloClientHolder(
            SubscriptionClientFactory.createApolloClient(
                ApiEnvironment.DevEnvironment(backend.baseUrl(), backend.subscriptionsUrl()), OkHttpClient(), MemoryCacheFactory(), ParamsHolder { emptyMap() },
            )
        ),
        ListingMapper,
        SearchRequestMapper,
        PriceFormatter(ListingCategoryMapper(SearchRequestMapper), SearchRequestMapper),
        CategoryMapper,
        PromotedOfferMapper(),
        database.dismissedBannerDao,
    )
    private val listing = GetListingPageUseCase(repository)

    /**
     * Only phrase, sorting and filters vary; every other Params field is null, and sorting
     * defaults to newest first.
     */
    private fun params(filters: BasicFilters?, sorting: SortingMethod = SortingMethod.STARTING_TIME_DESCENDING, phrase: String? = null) =
        GetListingPageUseCase.Params(null, phrase, sorting, filters, null, null, null)

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    @Test
    fun priceRangeAndSmartFilterWithPriceSorting() = runBlocking {
        // filterIsInstance keeps only ListingItemData entries and drops any other item type, both
        // here and below.
        val all = listing.execute(params(null)).itemsData.items.filterIsInstance<ListingItemData>()
        assertTrue(all.isNotEmpty())

        // The price range is given as strings, "100" to "2000", together with the SMART delivery
        // filter.
        val filters = BasicFilters(priceRange = BasicFilters.PriceRange("100", "2000"), deliveryFilters = setOf(DeliveryFilter.SMART))
        val response = listing.execute(params(filters, SortingMethod.PRICE_ASCENDING))
        val offers = response.itemsData.items.filterIsInstance<ListingItemData>()

        // The backend's data holds exactly two offers that match both filters.
        assertEquals(2, offers.size)
        assertTrue(offers.size < all.size)
        // Both price bounds are checked as inclusive.
        assertTrue(offers.all { it.isSmart && it.priceCents >= BigDecimal("100") && it.priceCents <= BigDecimal("2000") })
        // Equality with the sorted copy proves ascending price order; equal prices in any order
        // still pass.
        assertEquals(offers.map { it.priceCents }.sorted(), offers.map { it.priceCents })
        assertTrue(response.availableOfferConditions.isNotEmpty())
        // Without a category or URL the backend's echo of the params is not read back.
        assertNull(response.paramsData)
    }

    @Test
    fun phraseWithoutHitsGivesNoOffers() = runBlocking {
        // A phrase that matches no offer.
        val response = listing.execute(params(null, phrase = "zzqxw-no-such-offer"))
        assertTrue(response.itemsData.items.isEmpty())
        // Even an empty result carries page info, with no next page.
        assertNotNull(response.itemsData.pageInfo)
        assertTrue(!response.itemsData.pageInfo.hasNextPage)
    }

    @Test
    fun dismissedBannerStaysHiddenUntilItsWaitIsOver() = runBlocking {
        // A fixed time in milliseconds; every later call gets its time from here rather than from
        // the clock.
        val now = 1_000_000L
        val banners = GetListingBannersUseCase(repository)
        // first() takes the flow's first emission for category "c1"; single() fails unless exactly
        // one banner comes back.
        val shown = banners.execute(GetListingBannersUseCase.Params("c1", now)).first()
        val banner = shown.single()
        assertTrue(banner.dismissable)

        // Records one display at `now`, using the banner's own show limit and wait.
        SaveBannerDisplayUseCase(repository).execute(
            SaveBannerDisplayUseCase.Parameters(banner.id, banner.showTimesLimit, banner.minimumTimeToShowAgainInMillis, now)
        )
        // One millisecond later the banner is hidden.
        assertTrue(banners.execute(GetListingBannersUseCase.Params("c1", now + 1)).first().isEmpty())
        // At exactly `now` plus the wait it shows again; a 60,000 ms wait, for example, brings it
        // back at 1,060,000, so reaching the wait counts as over.
        assertEquals(listOf(banner.id), banners.execute(GetListingBannersUseCase.Params("c1", now + banner.minimumTimeToShowAgainInMillis)).first().map { it.id })
    }
}
