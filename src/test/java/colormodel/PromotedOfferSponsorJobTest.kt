package colormodel

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClientHolder
import app.listing.mapper.ListingMapper
import app.price.PriceFormatter
import app.price.PromotedOfferMapper
import app.remote.tasks.RepositoryFetchTask
import app.search.mapping.SearchRequestMapper
import app.subscription.SubscriptionClientFactory
import categories2.CategoryMapper
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import listing.category.ListingCategoryMapper
import listing.search.data.ListingRepositoryImpl
import messaging.ParamsHolder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.listing.search.data.storage.ListingSearchDatabase
import stub.backend.BackendServer

/** The promoted-offer sponsor sheet's view model: the sponsor content of a promoted listing offer from the backend stand-in, and closing. */
@RunWith(RobolectricTestRunner::class)
class PromotedOfferSponsorJobTest {
    private val backend = BackendServer.start(0)
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ListingSearchDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() { backend.stop(); database.close() }

    @Test
    fun theSheetShowsWhyTheOfferIsPromotedAndCloses() {
        val client = SubscriptionClientFactory.createApolloClient(
            ApiEnvironment.DevEnvironment(backend.baseUrl(), backend.subscriptionsUrl()), OkHttpClient(), MemoryCacheFactory(), ParamsHolder { emptyMap() },
        )
        val repository = ListingRepositoryImpl(ApolloClientHolder(client), ListingMapper, SearchRequestMapper,
            PriceFormatter(ListingCategoryMapper(SearchRequestMapper), SearchRequestMapper), CategoryMapper, PromotedOfferMapper(), database.dismissedBannerDao)
        val viewModel = PromotedOfferSponsorViewModel(RepositoryFetchTask(repository), "o1")
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        val state = viewModel.state.value
        assertEquals("Dlaczego widzisz to ogłoszenie?", state.content!!.title)
        assertNull(state.error)
        viewModel.close()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.effectsView.value.last() is ColorModel.ColorModelInstance)
    }
}
