/*
 * Feeds Result values into ListingStateReducer and checks the view state it returns. The reducer
 * needs a FollowingListingViewModel, built here signed out, with a fixed signed-out session and a
 * following repository that only echoes the state it is given. page builds a page whose total
 * count is always 3 and whose previous flag sets hasPreviousPage and clears hasNextPage. The last
 * test goes through the view model itself, with a repository whose second page is empty.
 */
package app.following.listing

import app.core.error.AppError
import app.core.result.Result
import java.math.BigDecimal
import listing.data.ListingAdvertData
import listing.data.ListingItemsData
import listing.data.Location
import listing.data.PageInfo
import listing.data.Photo
import app.auth.SessionInfoProvider
import app.following.StatusChangesUseCase
import app.following.domain.FollowingOfferRepository
import app.following2.FollowingStatusSource
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.tracking.following.FollowingOfferState
import following.FollowingRepository
import following.offer.FollowingOfferUseCase
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The followed offers' pages: a next page goes after the offers shown; an empty first page is the empty panel. */
@RunWith(RobolectricTestRunner::class)
class ListingStateReducerTest {

    /** A signed-out view model (it loads nothing): the reducer only needs one to exist. */
    private val viewModel = viewModel(object : FollowingRepository {
        // Throws if the reducer tests ever make the view model load.
        override suspend fun getFollowingItems(after: String?) = error("not loaded")
    })

    private fun viewModel(repository: FollowingRepository) = FollowingListingViewModel(
        FollowingOfferUseCase(repository),
        SessionInfoProvider(object : SessionRepository {
            override fun getSessionToken() = Session(false, null)
            override fun getSessionActive() = flowOf(Session(false, null))
            override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
            override suspend fun clearSessionState() = Unit
            override suspend fun clearSession() = Unit
        }),
        StatusChangesUseCase(FollowingStatusSource(object : FollowingOfferRepository {
            override val followingIdsFlow = emptyFlow<FollowingOfferState>()
            override suspend fun setFollowing(offerId: String, following: Boolean) = FollowingOfferState(offerId, following)
        })),
    )

    /**
     * The id is used for both the item's id and its title text, and appears in its URL.
     */
    private fun item(id: String) = ListingAdvertData(id, "https://example.test/$id", Photo("p"), BigDecimal.ONE, id, Location("Poznań"))

    private fun page(vararg ids: String, previous: Boolean) =
        Result.Right(ListingItemsData(ids.map { item(it) }, 3, PageInfo("c", hasNextPage = !previous, hasPreviousPage = previous)))

    @Test
    fun aNextPageIsAppendedAfterTheOffersShown() {
        val reducer = ListingStateReducer(viewModel)
        // The first page of a and b, then a later page of c, leaves a, b, c in order, with the
        // total of 3 taken from the page.
        val first = reducer(FollowingListingViewState(), page("a", "b", previous = false))
        val second = reducer(first, page("c", previous = true))
        assertEquals(listOf("a", "b", "c"), second.items.map { it.id })
        assertEquals(3, second.totalOfferCount)
    }

    @Test
    fun anEmptyFirstPageIsTheNoFollowingItemsPanelAndAFailureKeepsTheOffers() {
        val reducer = ListingStateReducer(viewModel)
        val shown = reducer(FollowingListingViewState(), page("a", previous = false))
        // A failure after offers are shown keeps them and reports a snackbar error; from an empty
        // state, NoFollowingItems becomes the placeholder error.
        val failed = reducer(shown, Result.Failure(AppError.NoNetworkError))
        assertEquals(listOf("a"), failed.items.map { it.id })
        assertEquals(FollowingError.SnackbarError(AppError.NoNetworkError), failed.error)
        val empty = reducer(FollowingListingViewState(), Result.Failure(NoFollowingItems))
        assertEquals(FollowingError.PlaceholderError(NoFollowingItems), empty.error)
    }

    @Test
    fun anEmptyNextPageKeepsTheOffersShown() {
        val pages = viewModel(object : FollowingRepository {
            // With no cursor the first page holds a; any cursor gets an empty later page. value
            // unwraps the Right.
            override suspend fun getFollowingItems(after: String?) = (if (after == null) page("a", previous = false) else page(previous = true)).value
        })
        // The first load fills the state, and the next page is asked with that state.
        runBlocking { pages.getFollowingItems(null); pages.loadNextPageCoroutine(pages.state.value) }
        assertEquals(listOf("a"), pages.state.value.items.map { it.id })
        assertEquals(null, pages.state.value.error)
    }
}
