/*
 * Shows order pages in a session WebView and connects them to OrderDetailsViewModel. A label link
 * caught by the router built in getHandler either starts a download at once or, without storage
 * permission, is parked in view state while permission is requested; the grant or denial callback
 * then finishes or resets it. Native WebView events flow from the event bus into the view model,
 * and its effects come back through trigger as a toast, navigation or coroutine work. Injected
 * factories are read only through lazy properties, so nothing touches them before injection.
 */
package pl.ixdavia.android.lokalnie.orderdetails.presentation

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.links.CustomTabsLauncher
import customtabs.CustomTabsLauncherFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import orderdetails.OrderDetailsEffect as OrderDetailsEffects
import orderdetails.OrderDetailsViewModel
import app.orderdetails.hilt.OrderDetailsBaseFragment
import orderscreen.OrderDetailsFragmentArgs
import app.orderdetails.hilt.PickupPointResultHandler
import app.orderdetails.hilt.triggerCoroutine
import app.permission.PermissionFilter
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsWebViewRouter.WebViewRouterFactory
import app.webview.bridge.EventRecorder
import app.webview.bridge.FlowWebViewEventBus as WebViewEventBus
import orderdetails.ResetViewStateLambda
import brironor.observeEffectsOnFragment
import app.webview.session.SessionWebViewCallbacks

class OrderDetailsFragment : OrderDetailsBaseFragment() {

    @Inject
    lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    @Inject
    lateinit var orderDetailsViewModelFactory: OrderDetailsViewModel.ViewModelFactory

    @Inject
    lateinit var webViewRouterFactory: WebViewRouterFactory

    /**
     * Lazy so the factory is read only after injection, and the launcher is bound to this
     * fragment's lifecycle.
     */
    private val customTabsLauncher: CustomTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    /**
     * Builds the router with a callback for label links; the callback chooses between an immediate
     * download and a permission request.
     */
    override fun getHandler(): SessionWebViewCallbacks =
        webViewRouterFactory.create(customTabsLauncher) { url ->
            val permissionRequester = viewModel.storagePermissionHandler
            if (permissionRequester.hasAllPermissions()) {
                // Permission is already held, so the download starts at once in the view model's
                // scope.
                viewModel.viewModelScope.launch(block = viewModel.downloadInPostLabel(url))
            } else {
                // Remember the label request until the storage permission is answered
                viewModel.launchSetState(viewModel.viewModelScope) { delayStorageRequest(url) }
                permissionRequester.requestPermissions()
            }
        }

    /** The back history of the order pages is kept (the base's backHistoryEnabled). */
    override val isOrderDetails: Boolean
        get() = true

    /** The page's event bus, for triggerCoroutine. */
    internal val webViewEventBus: WebViewEventBus
        get() = flowWebViewEventBus

    override fun getName(): String =
        OrderDetailsFragmentArgs.fromBundle(requireArguments()).url

    /**
     * Must stay lazy: storagePermissionRequester is declared below and would still be null if this
     * ran during construction, and the factory is injected only later.
     */
    val viewModel: OrderDetailsViewModel by lazy {
        orderDetailsViewModelFactory.create(storagePermissionRequester)
    }

    /**
     * Granting completes the request parked by getHandler; denying clears it by resetting the view
     * state.
     */
    private val storagePermissionRequester: PermissionRequester = PermissionRequester(
        this,
        PermissionFilter(
            R.string.inpost_label_write_storage_permission_title,
            R.string.inpost_label_write_storage_permission_message,
            PERMISSION_REQUEST_CODE,
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ),
        permissionGrantedCallback = {
            viewModel.satisfyDelayedStorageRequest()
        },
        permissionDeniedCallback = {
            viewModel.launchSetState(viewModel.viewModelScope, ResetViewStateLambda)
        },
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        with(viewModel.storagePermissionHandler) {
            // Only answers to this fragment's own request code are forwarded; answers for other
            // codes get only the base handling above.
            if (requestCode == PERMISSION_REQUEST_CODE) {
                onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the view is below STARTED, so events reach
        // the view model only while the page is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flowWebViewEventBus.nativeEventBus.events.collect(viewModel::onWebViewEvent)
        }
        observeEffectsOnFragment(viewModel, ::trigger)
    }

    private fun trigger(effect: OrderDetailsEffects) {
        when (effect) {
            OrderDetailsEffects.ResetEffect -> Toast.makeText(
                requireContext(),
                R.string.error_pickup_point_not_supported,
                Toast.LENGTH_LONG
            ).show()

            is OrderDetailsEffects.OpenPickupPointMap -> {
                // Registered before navigating, so a result sent under this key from the map
                // screen reaches PickupPointResultHandler.
                setFragmentResultListener("pickup_point_map_request_key", PickupPointResultHandler(this))
                navigator.navigate(
                    NavigationDestination.PickupPointMapDestination(
                        effect.pickupPointMapArguments
                    ), false
                )
            }
            is OrderDetailsEffects.SendSelectedPickupPointEvent -> {
                // Runs in the view lifecycle scope, so the work is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    triggerCoroutine(this@OrderDetailsFragment, effect)
                }
            }

            is OrderDetailsEffects.OpenChat -> navigator.navigate(NavigationDestination.ChatDestination(effect.conversationUrl, false), false)
        }
    }

    override fun buildFlowWebViewEventBus(pathRecorder: EventRecorder.PathRecorder): WebViewEventBus {
        // Added before the base builds the bus, so the bus is built with this path pattern
        // included.
        pathRecorder.addPath(ALLOWED_PATH_PATTERN)
        return super.buildFlowWebViewEventBus(pathRecorder)
    }

    companion object {
        @Deprecated("")
        private val ALLOWED_PATH_PATTERN = Regex(".*/konto/oferty/przesylka/.*")

        /**
         * Shared by the permission filter and the check in onRequestPermissionsResult; the two
         * must stay equal.
         */
        private const val PERMISSION_REQUEST_CODE = 124
    }
}
