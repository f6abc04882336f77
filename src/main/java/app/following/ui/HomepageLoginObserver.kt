package app.following.ui

import androidx.activity.result.ActivityResultCallback

class HomepageLoginObserver(private val `$owner`: Any) :
    ActivityResultCallback<Boolean> {

    private final fun onLoginObserver(isLoggedIn: Boolean) {
        // The owner must be a FollowingListingFragment here or the cast throws.
        val fragment = `$owner` as FollowingListingFragment
        // A failed or cancelled login changes nothing; only success follows the offer tapped before it.
        if (isLoggedIn) {
            fragment.offerStateViewModel.setLatestOfferAsFollowed()
        }
    }

    override fun onActivityResult(result: Boolean) {
        onLoginObserver(result)
    }
}
