/*
 * Handles swipe-to-refresh on the listing by marking the list as loading and then loading offers
 * again from the shared params. c forwards to RemoteConfigRegistrar.a and e forwards to va.m_2.K,
 * and each casts target to its own type.
 */
package listing.sorting

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listing.search.LoadingStateUpdate
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import f7.u_2
import f7.v_2
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

// Each callback expects a different kind of object in target.
class ListingRefreshListener(
    private val target: Any,
) : SwipeRefreshLayout.OnRefreshListener, f7.d_2, f0.h_2 {

    override fun c(container: v_2): Any {
        return RemoteConfigRegistrar.a(target as u_2, container)
    }

    override fun onRefresh() {
        val listing = target as ListingFragment
        listing.listingViewModel.run {
            launchSetState(Do.j_2.l(this), LoadingStateUpdate(true))
            launchWithState(Do.j_2.l(this)) { state ->
                launchSetState(
                    Do.j_2.l(this),
                    LoadingStateUpdate(true),
                )
                // Offers are loaded from sharedParamsViewModel.state.value as read inside the
                // callback, which runs after a second loading update, so the params in effect at
                // that point are the ones used.
                launchOffers(state.sharedParamsViewModel.state.value)
            }
        }
    }

    override fun e(value: Double): Double {
        val source = target as f0.p_2
        return va.m_2.K(source.k.e(value), source.e, source.f)
    }
}
