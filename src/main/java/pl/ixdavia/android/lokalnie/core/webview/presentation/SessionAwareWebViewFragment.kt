/*
 * Hosts a web view whose page loading, back handling, login, file choosing, location permission
 * and intent-sender flows are driven by a view model. onViewCreated wires an event recorder into
 * an event bus limited to the environment's base URL. It forwards native bus events and web view
 * states to the view model and builds the combined web view client. The view model answers with
 * state, drawn by render into the toolbar, progress bar, web view and error placeholder, and with
 * effects, run by trigger. The effect observer starts only after flowWebViewClient is assigned,
 * because trigger reads it.
 */
package pl.ixdavia.android.lokalnie.core.webview.presentation

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import environment.GetEnvironmentTypeWorker as EnvironmentTypeWorker
import app.core.error.AppError
import app.core.error.ErrorActionViews
import app.webview.bridge.EventRecorder
import app.webview.bridge.NativeEventBus
import app.webview.bridge.FlowWebViewEventBus as WebViewEventBus
import app.webview.bridge.WebViewEventDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.navigation.IntentNavigator as Navigator
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.core.bindings.viewBinding
import web.filechooser.FileChooserContract
import contract.FormWebChromeEvent as SessionAwareWebViewEffects
import contract.SessionAwareWebViewState as SessionAwareWebViewViewState
import pl.ixdavia.android.lokalnie.corewebview.R
import pl.ixdavia.android.lokalnie.corewebview.databinding.FragmentSessionAwareWebviewBinding
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.webview.session.SessionHost
import app.webview.session.modelFactoryOf
import app.webview.session.WebViewSettingsApplier
import app.webview2.FlowWebViewChromeClient
import app.webview2.FlowWebViewClient
import app.webview2.SessionAwareWebViewClient
import app.webview2.WebViewState

/**
 * Permission results carrying any other request code are not passed to permissionRequester.
 */
private const val LOCATION_PERMISSION_REQUEST_CODE = 123

/**
 * Subclasses can change behaviour through close, buildFlowWebViewEventBus, shouldHandleBack,
 * onWebViewState and isOrderDetails. Injection must finish before onCreate, because onCreate reads
 * navigator.
 */
abstract class SessionAwareWebViewFragment : Fragment(), SessionHost, PermissionHost {

    @Inject
    lateinit var viewModelFactory: SessionAwareWebViewViewModel.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var webViewSettingsApplier: WebViewSettingsApplier

    @Inject
    lateinit var sessionAwareWebViewClientFactory: SessionAwareWebViewClient.WebViewClientFactory

    @Inject
    lateinit var chromeWebViewClientFactory: FlowWebViewChromeClient.Factory

    @Inject
    lateinit var flowWebViewClientFactory: FlowWebViewClient.Factory

    @Inject
    lateinit var webViewEventBusFactory: WebViewEventDispatcher.WebViewEventDispatcherFactory

    @Inject
    lateinit var nativeEventBusFactory: NativeEventBus.NativeEventBusFactory

    @Inject
    lateinit var environmentWorker: EnvironmentTypeWorker

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var flowWebViewEventBus: WebViewEventBus

    /**
     * Holds both buses; it is passed to the client as bridgeConfig and supplies the PathRecorder
     * used for URL filtering.
     */
    private lateinit var webViewEventBusInitializer: EventRecorder

    /**
     * Registered in onCreate rather than at construction because its contract comes from the
     * injected navigator.
     */
    private lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    /**
     * Pending callback from the web page's file chooser; null when no request is waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private lateinit var flowWebViewClient: FlowWebViewClient

    /**
     * Each result is delivered once, then the callback is cleared so it cannot be answered twice.
     */
    private val fileChooserLauncher = registerForActivityResult(FileChooserContract()) {
        filePathCallback?.onReceiveValue(it)
        filePathCallback = null
    }

    /**
     * Both callbacks report the outcome to the view model as a boolean.
     */
    internal val permissionRequester = PermissionRequester(
        this,
        PermissionFilter(
            R.string.location_permission_rationale_title,
            R.string.location_permission_rationale_message,
            LOCATION_PERMISSION_REQUEST_CODE,
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ),
        permissionGrantedCallback = { viewModel.onLocationPermission(true) },
        permissionDeniedCallback = { viewModel.onLocationPermission(false) }
    )

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment starts.
     */
    private val intentSenderLauncher = registerForActivityResult(StartIntentSenderForResult()) {
        // The result is not used.
    }

    /**
     * Created lazily on first access, using the factory returned by modelFactoryOf.
     */
    private val viewModel: SessionAwareWebViewViewModel by viewModels {
        modelFactoryOf()
    }

    protected val binding by viewBinding(FragmentSessionAwareWebviewBinding::bind)

    /**
     * Read through binding on each access, so no separate reference to the view is kept.
     */
    protected val webView: NestedScrollWebView
        get() = binding.webView

    /**
     * This is open so subclasses (OrderDetailsFragment) can opt in.
     */
    open val isOrderDetails: Boolean
        get() = false

    override fun getHostContext(): Context = requireContext()

    /**
     * Starts the location request configured in permissionRequester; the passed code is not used.
     */
    override fun setRequestCode(requestCode: Int) {
        permissionRequester.requestPermissions()
    }

    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                permissionRequester.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is handed to the view model, which decides what follows a login.
        loginActivityResultLauncher = registerForActivityResult(
            navigator.loginContract()
        ) {
            viewModel.onLoginResult(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_session_aware_webview,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is nullable in the binding, so layouts without it skip the listener.
        binding.toolbar?.setNavigationOnClickListener {
            close()
        }
        // Settings are applied in a coroutine, so they may finish after the clients below are
        // built.
        lifecycleScope.launch {
            webViewSettingsApplier.applyTo(webView.settings)
        }
        // The web-side bus is tied to this web view, while the native bus uses the fragment's
        // scope rather than the view's.
        webViewEventBusInitializer =
            EventRecorder(
                webViewEventBus = webViewEventBusFactory.create(webView),
                nativeEventBus = nativeEventBusFactory.create(lifecycleScope)
            )
        // Goes through the open builder method, so subclasses can register other allowed paths.
        flowWebViewEventBus = buildFlowWebViewEventBus(webViewEventBusInitializer.PathRecorder())
        // Collection pauses when the view stops; each native event is passed to the view model.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flowWebViewEventBus.nativeEventBus.events.collect {
                viewModel.onWebViewEvent(it)
            }
        }
        // Whether the callback is enabled is fixed once, from shouldHandleBack(). The view model
        // receives canGoBack() and chooses between going back in web history and closing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(shouldHandleBack()) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed(webView.canGoBack())
                }
            }
        )
        // Wraps the session-aware client and a chrome client into one object. backHistoryEnabled
        // follows isOrderDetails.
        flowWebViewClient =
            flowWebViewClientFactory.create(
                sessionAwareWebViewClientFactory.create(
                    urlHandler = handler.apply {
                        loadUrl(name)
                        launchLogin(loginActivityResultLauncher)
                    },
                    bridgeConfig = webViewEventBusInitializer,
                    backHistoryEnabled = isOrderDetails,
                    scope = viewLifecycleOwner.lifecycleScope
                ),
                chromeWebViewClientFactory.create(viewLifecycleOwner.lifecycleScope)
            )
        // Each state goes to the view model first, then to the subclass hook onWebViewState.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flowWebViewClient.webViewStates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { state ->
                    viewModel.onWebViewStateChanged(state)
                    onWebViewState(state)
                }
        }
        // Observers start last, after flowWebViewClient exists.
        observeStateOnFragment(viewModel, ::render)
        observeEffectsOnFragment(viewModel, ::trigger)
    }

    open fun close() {
        // Default close pops this destination off the navigation back stack.
        findNavController().popBackStack()
    }

    // Builds the event bus that only accepts pages under the current environment's base URL.
    open fun buildFlowWebViewEventBus(builder: EventRecorder.PathRecorder): WebViewEventBus {
        // runBlocking holds the calling thread until the base URL is returned.
        val baseUrl = runBlocking { environmentWorker.getBaseUrl() }
        val basePattern = Regex.escape(baseUrl.trimEnd('/'))
        builder.addPath(Regex("^$basePattern([/?#].*)?$"))
        return builder.build()
    }

    /**
     * Default is true, so back presses go to the view model unless a subclass returns false.
     */
    open fun shouldHandleBack(): Boolean = true

    open fun onWebViewState(webViewState: WebViewState) { }

    /**
     * With progress true and no error, only the progress bar shows, with an empty title. With an
     * error, the progress bar and web view hide and the placeholder shows. With neither, the web
     * view shows with the state's title, or an empty title when it is null.
     */
    private fun render(state: SessionAwareWebViewViewState) {
        with(state) {
            binding.toolbar?.title = if (error != null || progress) {
                ""
            } else {
                title.orEmpty()
            }
            binding.progress.isVisible = progress && error == null
            webView.isVisible = progress.not() && error == null

            when {
                error != null -> {
                    binding.placeholderError.isVisible = true
                    // A missing network gets a retry button that calls onRetry; every other error
                    // gets a close button.
                    when (error) {
                        AppError.NoNetworkError ->
                            ErrorActionViews.bindActionButton(
                                layoutInflater,
                                binding.root,
                                binding.placeholderError
                            ) { viewModel.onRetry() }

                        else -> ErrorActionViews.bindCloseButton(
                            layoutInflater,
                            binding.root,
                            binding.placeholderError
                        ) { close() }
                    }
                }

                else -> binding.placeholderError.isGone = true
            }
        }
    }

    private fun trigger(effect: SessionAwareWebViewEffects) {
        when (effect) {
            is SessionAwareWebViewEffects.Navigate -> {
                // The clients are attached on each Navigate rather than at setup, so the web view
                // has none before the first Navigate.
                webView.apply {
                    webChromeClient = flowWebViewClient.webChromeClient
                    webViewClient = flowWebViewClient.webViewClient
                }
                flowWebViewClient.loadUrl(webView, name)
            }

            // Steps back in the web view's own history, not the fragment back stack.
            SessionAwareWebViewEffects.GoBack -> webView.goBack()

            SessionAwareWebViewEffects.Close -> close()

            is SessionAwareWebViewEffects.OpenUrl -> Unit

            is SessionAwareWebViewEffects.StartIntentSender -> {
                // The launcher ignores its result, so nothing follows the intent sender's outcome.
                intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(effect.intentSender).build()
                )
            }

            is SessionAwareWebViewEffects.OnSendFile -> {
                // A pending chooser request is cancelled before a new one is started.
                filePathCallback?.onReceiveValue(null)
                // Stored so the fileChooserLauncher result can reach this request.
                filePathCallback = effect.filePathCallback
                // The effect itself is the contract's input.
                fileChooserLauncher.launch(effect)
            }

            // Reload is delegated to flowWebViewClient instead of calling the web view directly.
            SessionAwareWebViewEffects.Reload -> flowWebViewClient.reload()
        }
    }

}
