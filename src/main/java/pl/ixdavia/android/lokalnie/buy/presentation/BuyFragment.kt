/*
 * Hosts the buying web page and connects it to native code. The page URL comes from the deep link
 * intent, or else from the fragment arguments. Web view callbacks go to a router built with a
 * lifecycle-bound custom tabs launcher and the activity's back dispatcher. Native events from the
 * page's event bus go to the view model, whose effects come back through trigger. Unless the view
 * model allows screenshots, screen capture is blocked from onViewCreated until onDestroyView.
 */
package pl.ixdavia.android.lokalnie.buy.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.webview.bridge.EventRecorder
import buy.BuyFragmentArgs
import buy.BuyFragmentBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.links.LifecycleObserverFactory
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination.PickupPointMapDestination
import pl.ixdavia.android.lokalnie.buy.presentation.model.BuyEffect
import pl.ixdavia.android.lokalnie.buy.presentation.model.BuyEffect.FragmentEffect
import pl.ixdavia.android.lokalnie.buy.presentation.model.BuyEffect.OpenPickupPointMap
import brironor.observeEffectsOnFragment
import app.webview.session.SessionWebViewCallbacks
import pl.ixdavia.android.lokalnie.buy.presentation.model.BuyViewModel
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import buy.trigger as triggerBuyFragmentHandlers

internal class BuyFragment : BuyFragmentBase() {
    /**
     * Lazy, so the injected factory is read only on first use; the launcher is tied to the
     * fragment lifecycle, not the view lifecycle.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    private val viewModel: BuyViewModel by viewModels()

    @Inject
    lateinit var webViewNavigator: IntentNavigator

    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    @Inject
    lateinit var webViewRouterFactory: BuyWebViewRouter.Factory

    /**
     * Each call builds a new router; requireActivity throws if the fragment is not attached.
     */
    override fun getHandler(): SessionWebViewCallbacks =
        webViewRouterFactory.create(
            customTabsLauncher = customTabsLauncher,
            backPressedDispatcher = requireActivity().onBackPressedDispatcher
        )

    // Deep link intent is stored in the arguments by the Navigation component
    override fun getName() = arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")?.dataString
        ?: BuyFragmentArgs.fromBundle(requireArguments()).url
        ?: throw IllegalArgumentException("Either url from deeplink or bundle arguments has to be present")

    override fun onDestroyView() {
        super.onDestroyView()

        // Same check as in onViewCreated, so FLAG_SECURE is cleared only when this fragment set
        // it.
        if (viewModel.allowScreenshots.not()) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.allowScreenshots.not()) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Collection pauses while the view is below STARTED and ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flowWebViewEventBus.nativeEventBus.events.collect(viewModel::onWebViewEvent)
        }

        observeEffectsOnFragment(
            fragment = this@BuyFragment,
            viewModel = viewModel,
            action = ::trigger
        )
    }

    /**
     * Adds both delivery patterns to the recorder before the base class builds the bus.
     */
    override fun buildFlowWebViewEventBus(builder: EventRecorder.PathRecorder) =
        super.buildFlowWebViewEventBus(
            builder.apply {
                addPath(ORDER_DELIVERY_URL)
                addPath(OFFER_DELIVERY_URL)
            }
        )

    private fun trigger(effect: BuyEffect) {
        when (effect) {
            is FragmentEffect -> viewLifecycleOwner.lifecycleScope.launch {
                triggerBuyFragmentHandlers(this@BuyFragment, effect)
            }

            is OpenPickupPointMap -> {
                // Registered before navigating so the map's result is not missed; requireNotNull
                // throws if the bundle lacks the result.
                setFragmentResultListener("pickup_point_map_request_key") { _, bundle ->
                    viewModel.selectPickupPoint(requireNotNull(bundle.getParcelable<PickupPointMapResult>("pickup_point_map_result_key")))
                }

                webViewNavigator.navigate(PickupPointMapDestination(effect.arguments), false)
            }
        }
    }

    /** The page's event bus, for buy.trigger. */
    internal fun webViewEventBus() = flowWebViewEventBus

    companion object {
        private val ORDER_DELIVERY_URL = Regex(".*/zamowienie/.*/dostawa")
        private val OFFER_DELIVERY_URL = Regex(".*/oferty/dostawa/.*")
    }
}
