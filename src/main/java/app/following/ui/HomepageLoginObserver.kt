package app.following.ui

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import f7.d_2
import f7.v_2
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment

class HomepageLoginObserver(private val `$owner`: Any) :
    ActivityResultCallback<Boolean>, SwipeRefreshLayout.OnRefreshListener, d_2<Any> {

    private final fun onLoginObserver(isLoggedIn: Boolean) {
        // The owner must be a FollowingListingFragment here or the cast throws.
        val fragment = `$owner` as FollowingListingFragment
        // A failed or cancelled login changes nothing; only success refreshes.
        if (isLoggedIn) {
            fragment.offerStateViewModel.refresh()
        }
    }

    // Hands out the wrapped instance unchanged
    override fun c(container: v_2): Any {
        return `$owner`
    }

    override fun onActivityResult(result: Boolean) {
        onLoginObserver(result)
    }

    override fun onRefresh() {
        (`$owner` as HomepageFragment).followingOfferViewModel.loadOffers(true)
    }
}
