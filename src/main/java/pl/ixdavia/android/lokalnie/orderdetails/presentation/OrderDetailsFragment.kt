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
import orderdetails.OrderDetailsEffects
import orderdetails.OrderDetailsViewModel
import app.orderdetails.hilt.OrderDetailsBaseFragment
import orderscreen.OrderDetailsFragmentArgs
import app.orderdetails.hilt.PickupPointResultHandler
import orderscreen.triggerCoroutine
import app.permission.PermissionFilter
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsWebViewRouter.WebViewRouterFactory
import app.webview.bridge.EventRecorder
import recording.RecordingPolicy
import brironor.observeEffectsOnFragment
import app.webview.session.SessionWebViewCallbacks

class OrderDetailsFragment : OrderDetailsBaseFragment() {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    @Inject
    lateinit var orderDetailsViewModelFactory: OrderDetailsViewModel.ViewModelFactory

    @Inject
    lateinit var webViewRouterFactory: WebViewRouterFactory

    /**
     * Lazy so the injected factory is only used after injection; it is bound to the fragment
     * lifecycle.
     */
    private val customTabsLauncher: CustomTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    /**
     * A new router is built on every read of this property.
     */
    override val callback: SessionWebViewCallbacks
        get() = webViewRouterFactory.create(customTabsLauncher) { url ->
            val permissionRequester = viewModel.storagePermissionHandler
            if (permissionRequester.hasPermissions()) {
                // With the permission already granted, the label download starts immediately.
                viewModel.viewModelScope.launch { viewModel.downloadInPostLabel(url) }
            } else {
                // Remember the label request until the storage permission is answered
                viewModel.setState(viewModel.viewModelScope) { delayStorageRequest(url) }
                permissionRequester.requestPermissions()
            }
        }

    override val name: String
        get() = OrderDetailsFragmentArgs.fromBundle(requireArguments()).url

    /**
     * Lazy because permissionRequester is declared below and would still be null during eager
     * initialisation.
     */
    private val viewModel: OrderDetailsViewModel by lazy {
        orderDetailsViewModelFactory.create(permissionRequester)
    }

    /**
     * Built at construction time; its callbacks only touch viewModel when they fire, by which
     * point it can be created.
     */
    private val permissionRequester: PermissionRequester = PermissionRequester(
        fragment = this,
        permissionFilter = PermissionFilter(
            rationaleTitle = R.string.inpost_label_write_storage_permission_title,
            rationaleMessage = R.string.inpost_label_write_storage_permission_message,
            requestCode = PERMISSION_REQUEST_CODE,
            permissions = listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ),
        onPermissionGranted = {
            viewModel.setState(viewModel.viewModelScope) { satisfyDelayedStorageRequest() }
        },
        onPermissionDenied = {
            viewModel.setState(viewModel.viewModelScope) { resetViewState() }
        },
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        with(viewModel.storagePermissionHandler) {
            // Only results for this screen's request code (124) reach the handler; other requests
            // are left to super.
            if (requestCode == permissionFilter.requestCode) {
                onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.c {
            eventBusProvider().eventBus.events.collect(viewModel::onWebViewEvent)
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

            is OrderDetailsEffects.OpenPickupPointMapEffect -> {
                // Registered before navigating so the map screen's result under this key is not
                // missed.
                setFragmentResultListener("pickup_point_map_request_key", PickupPointResultHandler(this))
                navigator.navigate(
                    NavigationDestination.PickupPointMapDestination(
                        effect.arguments
                    ), withBackStack = false
                )
            }
            is OrderDetailsEffects.SendSelectedPickupPointEffect -> {
                // Scoped to the view lifecycle, so the work is cancelled once the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    triggerCoroutine(effect)
                }
            }
        }
    }

    override fun addAllowedPattern(pathRecorder: EventRecorder.PathRecorder): RecordingPolicy {
        // The shipment path is added before the base patterns are applied.
        pathRecorder.path(ALLOWED_PATH_PATTERN)
        return super.addAllowedPattern(pathRecorder)
    }

    companion object {
        @Deprecated("")
        private val ALLOWED_PATH_PATTERN = Regex(".*/konto/oferty/przesylka/.*")

        private const val PERMISSION_REQUEST_CODE = 124
    }
}
