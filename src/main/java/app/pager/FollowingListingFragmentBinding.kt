/*
 * Gives the following-listing screen typed access to its content layout. bind looks up each child
 * view once from the inflated root, and getRoot hands back that same root. The offer counter is
 * kept as its own nested binding, built from its root view inside this layout.
 */
package app.pager

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.uilisting.databinding.ScrollOfferCounterBinding

/**
 * View binding of R.layout.loading_new_page (FollowingListingFragment's content), written by hand (the Maven build has no
 * view-binding generator): the views the screen reads, looked up by id.
 */
class FollowingListingFragmentBinding(
    private val rootView: FrameLayout,
    val recyclerView: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val placeholderError: FrameLayout,
    val scrollOfferCounterRoot: ScrollOfferCounterBinding,
    val scrollUpButton: FloatingActionButton,
    val followingOfferSnackbarContainer: CoordinatorLayout,
) : ViewBinding {
    /**
     * Returns the view passed to bind, already typed as FrameLayout, so callers need no cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Fails at once rather than leaving null fields: a root that is not a FrameLayout makes
         * the cast throw, and requireViewById throws when an id is missing from the layout.
         */
        @JvmStatic
        fun bind(view: View): FollowingListingFragmentBinding = FollowingListingFragmentBinding(
            view as FrameLayout,
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.swipeRefresh),
            view.requireViewById(R.id.placeholderError),
            ScrollOfferCounterBinding.bind(view.requireViewById(R.id.scrollOfferCounterRoot)),
            view.requireViewById(R.id.scrollUpButton),
            view.requireViewById(R.id.followingOfferSnackbarContainer),
        )
    }
}
