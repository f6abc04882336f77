package app.following.ui

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.following.listing.FollowingListingViewModel
import app.following.listing.FollowingListingViewState
import app.following.listing.loadNextPageCoroutine
import app.following.listing.retryCoroutine
import app.listing.scroll.OfferCounter
import app.navigation.NavigationDestination
import app.pager.FollowingListingFragmentBinding
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.R
import app.text.OfferCountText.offerCountFormat

/*
 * FollowingListingFragment's listeners. R8 merged them into shared classes of several screens (app.clicks.CategoryClickListener
 * and MultiClickListener, app.fragment.NavigationClickListener, app.handlers.ActionThunk, app.userprofile.DeferredAction,
 * selected by a kind number); these are their following-list branches under the names the fragment uses.
 */

/** The empty list's categories button: the category picker, whose result opens that category's listing. */
class CategoryClickListener(private val fragment: FollowingListingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.parentFragment?.setFragmentResultListener("category_result_request_key", HomepageCategoryResultListener(fragment))
        val entryPoint: String? = null
        val uri = "alokalnie://categories/args?result_request_key=category_result_request_key&entry_point=$entryPoint".toUri()
        fragment.findNavController().navigate(NavDeepLinkRequest(uri, null, null), NavOptions.Builder().build())
    }
}

/** The empty list's home button. */
class NavigationClickListener(private val fragment: FollowingListingFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.navigator.navigate(NavigationDestination.SingletonDestination, false)
}

/** The scroll-up button: back to the first offers. */
class MultiClickListener(private val binding: FollowingListingFragmentBinding) : View.OnClickListener {
    override fun onClick(view: View) = binding.recyclerView.scrollToPosition(0)
}

/** Pull to refresh: the first page again, then the list goes back to the top (FollowingAction.Idle). */
class RefreshListener(private val fragment: FollowingListingFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refresh(loading = true, showEffect = true)
}

/** The end of the list reached: the next page, if there is one. */
class ViewModelAction(private val viewModel: FollowingListingViewModel) : suspend (FollowingListingViewState) -> Unit {
    override suspend fun invoke(state: FollowingListingViewState) = viewModel.loadNextPageCoroutine(state)
}

/** Retry after a network error (the panel's and the snackbar's button): the page that failed, again. */
class ErrorRetryAction(private val fragment: FollowingListingFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launchWithState(viewModel.viewModelScope) { viewModel.retryCoroutine(it) }
    }
}

typealias DeferredAction = ErrorRetryAction

/** Retry after another error: the list from its first page. */
class CloseErrorAction(private val fragment: FollowingListingFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.refresh(loading = true)
}

typealias ActionThunk = CloseErrorAction

/** The floating "offer n of m" counter. */
class HomepageOfferCountCollector(private val fragment: FollowingListingFragment) : FlowCollector<OfferCounter.OfferCounterValues> {
    override suspend fun emit(value: OfferCounter.OfferCounterValues) {
        fragment.binding.scrollOfferCounterRoot.scrollOfferCounter.text = fragment.getString(
            R.string.listing_scroll_offer_counter, offerCountFormat.format(value.currentVisibleOffer), offerCountFormat.format(value.totalOffers)
        )
    }
}
