/*
 * Hosts the thank-you Compose screen, driven by a fragment-scoped view model. Once the view
 * exists, it registers a back handler and starts observing the view model's navigation effects.
 * trigger sends each effect to the navigator, to the rate-app prompt, or back into the view model.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import javax.inject.Inject
import app.navigation.NavigationDestination as Destination
import app.navigation.IntentNavigator
import thankyoupage.model.NavigationEvent as ThankYouPageEffects
import thankyoupage.model.NavigationEvent.Back
import thankyoupage.model.NavigationEvent.OpenChat
import thankyoupage.model.NavigationEvent.OpenFinishPayment
import thankyoupage.model.NavigationEvent.OpenOrders
import thankyoupage.model.NavigationEvent.Retry
import rating.RateAppManager
import rating.show
import brironor.observeEffectsOnFragment
import app.thankyou.ThankYouScreen
import thankyoupage.BaseFragment
import thankyoupage.ThankYouPageBackCallback
import thankyoupage.ThankYouPageViewModelFactory

class ThankYouPageFragment : BaseFragment() {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var rateAppManager: RateAppManager

    @Inject
    lateinit var viewModelFactory: ThankYouPageViewModel.Factory

    /**
     * Created lazily on first access and scoped to this fragment; ThankYouPageViewModelFactory
     * receives the fragment itself.
     */
    internal val viewModel: ThankYouPageViewModel by viewModels<ThankYouPageViewModel> {
        ThankYouPageViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, so this view must only be built
        // while it is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                ThankYouScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner,
            onBackPressedCallback = ThankYouPageBackCallback(this)
        )
        // Subscribes again for every new view; each emitted effect goes to trigger.
        observeEffectsOnFragment(
            fragment = this,
            viewModel = viewModel,
            action = ::trigger
        )
    }

    /**
     * The else branch ignores any effect not matched above.
     */
    private fun trigger(navigationEvent: ThankYouPageEffects) {
        when (navigationEvent) {
            // Back does not pop the fragment; it is forwarded to viewModel.openOrders().
            Back -> viewModel.openOrders()
            is OpenFinishPayment -> navigator.navigate(Destination.BuyDestination(navigationEvent.paymentUrl), true)
            is OpenChat -> navigator.navigate(navigationEvent.navigationFlow, false)
            is OpenOrders -> navigator.navigate(Destination.ShowOrdersDestination(url = navigationEvent.ordersUrl), false)
            // viewModel.retry() is not called directly here; it is passed as the callback to
            // rateAppManager.show.
            Retry -> rateAppManager.show(requireActivity()) { viewModel.retry() }
            else -> {}
        }
    }
}
