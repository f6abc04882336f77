package app.categories2

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.search.mapping.SearchRequestMapper
import app.subscription.SubscriptionClientFactory
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import kotlinx.coroutines.runBlocking
import listing.category.ListingCategoryMapper
import messaging.ParamsHolder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import stub.backend.BackendServer

/** Browsing categories on the listing: the top level with offer counts, then one category's subcategories, under the same filters. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    private val backend = BackendServer.start(0)
    private val repository = CategoriesRepositoryImpl(
        CategoriesApolloHolder(
            SubscriptionClientFactory.createApolloClient(
                ApiEnvironment.DevEnvironment(backend.baseUrl(), backend.subscriptionsUrl()), OkHttpClient(), MemoryCacheFactory(), ParamsHolder { emptyMap() },
            )
        ),
        ListingCategoryMapper(SearchRequestMapper),
        SearchRequestMapper,
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun topLevelThenSubcategoriesWithCounts() = runBlocking {
        // Empty filters, an empty phrase and no parameters ask for the top level, where no
        // category is current.
        val top = repository.getCategories(BasicFilters(), "", ParametersInput())
        assertNull(top.currentCategory)
        assertTrue(top.categories.isNotEmpty())
        assertTrue(top.categories.all { (it.offerCount ?: 0) > 0 })
        // The top-level counts add up to the listing's total.
        assertEquals(top.offerCount, top.categories.sumOf { it.offerCount ?: 0 })

        // The earlier non-empty check keeps the non-null assertion from throwing.
        val first = top.categories.maxByOrNull { it.offerCount ?: 0 }!!
        val inside = repository.getCategories(BasicFilters(category = first), "", ParametersInput())
        assertEquals(first.id, inside.currentCategory?.id)
        assertEquals(first.offerCount, inside.offerCount)
        // Inside a category the total matches its count, and each subcategory names it as parent.
        assertTrue(inside.categories.all { it.parent?.id == first.id })
    }
}
