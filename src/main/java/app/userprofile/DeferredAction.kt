/*
 * Runs one of four deferred actions picked by index and returns either a computed value or Unit.
 * Index 0 returns the result of the mapper's sharedPreferences function. Index 1 calls Channel.d
 * only when the check on m passes, and index 2 launches a state-bound collection in the fragment's
 * view model. Any other index reads FilterState from an animated state and returns a boolean.
 */
package app.userprofile

import filters.FilterState
import app.following.ui.FollowingListingFragment
import org.phoenixframework.Channel
import app.core.result.FlowCollectorAdapter
import scope.AnimatedState
import viewmodel.ViewModelScopes

// Shared deferred action; index selects which action runs on arg.
internal class DeferredAction(private val arg: Any, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> return (arg as UserMapper).sharedPreferences.invoke()
            1 -> {
                val pusherEventsDispatcher = arg as Channel
                if (pusherEventsDispatcher.m.b()) {
                    Channel.d(pusherEventsDispatcher)
                }
            }
            2 -> {
                val self = arg as FollowingListingFragment
                val viewModel = self.viewModel
                viewModel.launchWithState(ViewModelScopes.scopeOf(viewModel), FlowCollectorAdapter(viewModel, 2))
            }
            else -> {
                val state = (arg as AnimatedState<*>).value as FilterState
                val userSellerOffers = state.userSellerOffers
                // The result is true as soon as user offers are for you or the user is an
                // effective pro user. Otherwise it depends on the seller offers.
                if (userSellerOffers.isForYou() || state.isEffectiveProUser.value) {
                    return true
                }
                val sellerOffers = state.sellerOffers
                // A null sellerOffers counts as having no offers and gives false.
                return if (sellerOffers != null && sellerOffers.hasOffers()) {
                    true
                } else false
            }
        }
        // Indexes 1 and 2 fall through to here, so they return Unit.
        return Unit
    }
}
