/*
 * Shows one offer as a native photo gallery above a WebView page, with a collapsing toolbar whose
 * share and follow buttons slide in as the page scrolls. onCreate registers two login result
 * launchers, and onViewCreated wires the gallery pager, the toolbar animations, the blur, the
 * WebView event buses and clients, and then subscribes render and trigger to the show-offer
 * ViewModel. render turns each view state into the visibility of the loading, error, blur and FAB
 * views, while trigger turns one-off effects into page loads, navigation, sharing or following.
 * The two ViewModels are linked only here: FollowOffer effects go to the following-offer
 * ViewModel, and its latest following state is fed back through updateFollowingOfferState.
 * flowWebViewClient is a lateinit assigned in onViewCreated, so effects and login results that use
 * it must not arrive before that.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBindings
import app.core.error.AppError
import app.links.LifecycleObserverFactory as CustomTabsLauncherFactory
import eightbitlab.com.blurview.RenderScriptBlur
import app.webview.bridge.FlowWebViewEventBus
import app.webview.bridge.NativeEventBus
import app.webview.bridge.WebViewEventDispatcher as WebViewEventBus
import app.webview.bridge.EventRecorder as WebViewEventBusInitializer
import gallery.presentation.GalleryScrollCounter as GalleryCounter
import gallery.model.GalleryItem
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.lokalnie.ui.AppBarScrollListener as AppbarAnimatorScrollChangeListener
import app.lokalnie.ui.GalleryCounterObserver
import app.lokalnie.ui.HybridShowOfferViewModelFactory as ShowOfferViewModelProviderFactory
import app.lokalnie.ui.ToWelviTixDialogDirections
import app.navigation.IntentNavigator as Navigator
import app.navigation.NavigationDestination as Destination
import brironor.observeEffectsOnFragment as observeEffects
import brironor.observeStateOnFragment as observeState
import placeholder.showErrorPlaceholder as showGenericErrorPlaceholder
import placeholder.showNoNetworkPlaceholder as showNetworkErrorPlaceholder
import pl.ixdavia.android.lokalnie.core.bindings.viewBinding
import app.webview2.FlowWebViewChromeClient as ChromeWebViewClient
import app.webview2.FlowWebViewClient
import app.webview2.SessionAwareWebViewClient
import app.following.offer.FollowingOfferViewModel
import app.following.offer.FollowingOfferViewState
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventBusAnalyticsEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OpenChatConversationEvent
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import app.showoffer.ShowOfferEffect as HybridShowOfferEffects
import app.showoffer.HybridShowOfferViewState
import app.showoffer.HybridShowOfferViewModel as ShowOfferViewModel
import pl.ixdavia.android.lokalnie.uishowoffer.R
import pl.ixdavia.android.lokalnie.uishowoffer.databinding.HybridShowOfferFragmentBinding
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import app.list.TypedListAdapter as DelegatesListAdapter
import snackbar.SnackbarEffectHandlerImpl as FollowingOfferEffectSnackbarHandler
import environment.EnvironmentWorker as OfferTracker
import app.webview.session.WebViewSettingsApplier as WebViewSettingsConfigurator

class HybridShowOfferFragment : HybridShowOfferFragmentBase(R.layout.hybrid_show_offer_fragment) {

    @Inject
    lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    /**
     * Created on first access, so the injected factory is already set, and bound to the fragment's
     * lifecycle rather than the view's lifecycle.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    @Inject
    lateinit var webViewRouterFactory: HybridShowOfferWebViewRouter.HybridShowOfferWebViewRouterFactory

    @Inject
    lateinit var offerTracker: OfferTracker

    /**
     * Registered in onCreate; a successful login through it marks the latest offer as followed.
     */
    lateinit var onFollowedLogoutLoginLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    /**
     * Registered in onCreate and handed to the WebView router through launchLogin; a successful
     * login through it reloads the page.
     */
    lateinit var onLogoutLoginLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    @Inject
    lateinit var navigator: Navigator

    // Following offer ViewModel
    val followingOfferViewModel: FollowingOfferViewModel by viewModels()

    // Show offer ViewModel
    val showOfferViewModel: ShowOfferViewModel by viewModels {
        ShowOfferViewModelProviderFactory(this)
    }

    val binding by viewBinding(HybridShowOfferFragmentBinding::bind)

    @Inject
    lateinit var viewModelFactory: ShowOfferViewModel.HybridShowOfferViewModelFactory

    /**
     * Built in onViewCreated from the same dispatcher and native bus that the initializer holds,
     * plus the initializer's loading value.
     */
    lateinit var flowWebViewEventBus: FlowWebViewEventBus

    @Inject
    lateinit var nativeEventBusFactory: NativeEventBus.NativeEventBusFactory

    @Inject
    lateinit var webViewEventBusFactory: WebViewEventBus.WebViewEventDispatcherFactory

    /**
     * Set in onViewCreated; its paths list receives the offer URL pattern, and the session-aware
     * client receives the initializer itself.
     */
    lateinit var webViewEventBusInitializer: WebViewEventBusInitializer

    @Inject
    lateinit var flowWebViewClientFactory: FlowWebViewClient.Factory

    @Inject
    lateinit var chromeWebViewClientFactory: ChromeWebViewClient.Factory

    @Inject
    lateinit var sessionAwareWebViewClientFactory: SessionAwareWebViewClient.WebViewClientFactory

    /**
     * Wraps both the WebView client and the chrome client; InitWebViewClient, CloseEffect and the
     * post-login reload all read it, so they throw if they run before onViewCreated assigns it.
     */
    lateinit var flowWebViewClient: FlowWebViewClient

    @Inject
    lateinit var webViewSettingsApplier: WebViewSettingsConfigurator

    @Inject
    internal lateinit var galleryCounter: GalleryCounter

    /**
     * render shows the FAB only when both flags are false; it is reset to both false on every
     * onViewCreated.
     */
    lateinit var fabButtonVisibilityState: FabButtonVisibilityState

    @Inject
    lateinit var followingOfferEffectSnackbarHandler: FollowingOfferEffectSnackbarHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered during creation, because the Activity Result API expects
        // registration on the fragment's creation path and not later, for example from a click.
        onLogoutLoginLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            // After a login from the page, the page is loaded again with the new session.
            if (isLoggedIn) flowWebViewClient.reload()
        }
        onFollowedLogoutLoginLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            if (isLoggedIn) followingOfferViewModel.setLatestOfferAsFollowed()
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The snap helper makes the gallery settle on one photo per fling. The adapter must be set
        // here before the counter flow below casts it back to ShowOfferAdapter.
        with(binding.galleryRecyclerView) {
            adapter = ShowOfferAdapter(listOf(GalleryPhotoViewHolder.Factory(ShowOfferResultHandler(this@HybridShowOfferFragment))))
            PagerSnapHelper().attachToRecyclerView(this)
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.followButton.setOnClickListener {
            showOfferViewModel.follow()
        }

        // The FAB and the toolbar follow button trigger the same ViewModel action.
        binding.followFab.setOnClickListener {
            showOfferViewModel.follow()
        }

        binding.shareButton.setOnClickListener {
            showOfferViewModel.share()
        }

        fabButtonVisibilityState = FabButtonVisibilityState(isCollapsed = false, isHidden = false)

        // Waits for layout because button widths are 0 before then. With a value of 1.0, a 48 px
        // wide button starts shifted by 48 px.
        view.doOnLayout { setContentTranslation(1.0f) }

        val toolbarScrollListener = AppbarAnimatorScrollChangeListener(
            binding.appBarLayout,
            binding.toolbar
        )
        // With scroll progress p, the buttons move by (1 - p) of their width. For example, p =
        // 0.25 and a 120 px button give 90 px, and p = 1 puts them in place.
        toolbarScrollListener.progressCallback = { progress -> setContentTranslation(1.0f - progress) }
        binding.webview.setOnScrollChangeListener(toolbarScrollListener)

        val color1 = ContextCompat.getColor(requireContext(), 2131099796)
        // ToolbarTintListener receives the two resolved colors with color2 first and color1
        // second.
        val color2 = ContextCompat.getColor(requireContext(), 2131099821)
        (binding.collapsingToolbarLayout as ScrimsCollapsingToolbarLayout).scrimShownListeners.add(ToolbarTintListener(this, color2, color1))

        // BlurView configuration:
        val radius = 25f
        // The blur samples the WebView content behind it with a radius of 25. render shows it only
        // while a restriction is pending and loading has finished.
        val blurView = binding.blurView
        val rootElement = binding.webview
        blurView.setupWith(rootElement, RenderScriptBlur(requireContext())).setBlurRadius(radius)

        // The counter is collected only while the lifecycle is at least STARTED, and null values
        // are dropped before reaching GalleryCounterObserver.
        viewLifecycleOwner.lifecycleScope.launch {
            galleryCounter.counterFlow(
                binding.galleryRecyclerView,
                binding.galleryRecyclerView.adapter as ShowOfferAdapter
            )
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterNotNull()
                .collect(GalleryCounterObserver(this@HybridShowOfferFragment))
        }

        lifecycleScope.launch {
            webViewSettingsApplier.applyTo(binding.webview.settings)
        }

        // Init web view event bus
        val webViewEventBus = webViewEventBusFactory.create(binding.webview)
        // The native bus runs in the fragment's lifecycleScope, not the view's lifecycleScope.
        val nativeBus = nativeEventBusFactory.create(lifecycleScope)
        val initializer = WebViewEventBusInitializer(webViewEventBus, nativeBus)
        webViewEventBusInitializer = initializer
        // Waits synchronously for the offer URL
        val offerUrlPattern = runBlocking { showOfferViewModel.getOfferUrl() } + ".*"
        // Blocks until the ViewModel returns the offer URL, then appends ".*", so a URL U becomes
        // the regex U.*, which matches U followed by any further path or query.
        initializer.paths.add(Regex(offerUrlPattern))
        flowWebViewEventBus = FlowWebViewEventBus(webViewEventBus, nativeBus, initializer.loading)

        // Each native event's data is checked by type: analytics events are tracked, chat events
        // open the conversation, and any other type is ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            nativeBus.events.collect {
                (it.data as? WebViewEventBusAnalyticsEvent)?.let(showOfferViewModel::trackWebViewEvent)
                (it.data as? OpenChatConversationEvent)?.let(showOfferViewModel::openChat)
            }
        }

        // Flow WebView
        flowWebViewClient = flowWebViewClientFactory.create(
            sessionAwareWebViewClientFactory.create(
                webViewRouterFactory.create(customTabsLauncher)
                    .apply { launchLogin(onLogoutLoginLauncher) },
                webViewEventBusInitializer,
                false,
                viewLifecycleOwner.lifecycleScope
            ),
            chromeWebViewClientFactory.create(viewLifecycleOwner.lifecycleScope)
        )

        // Web view state updates
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Forwards every page loading status from the WebView client to the ViewModel.
            flowWebViewClient.pageLoadingStatusStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect(showOfferViewModel::onWebViewState)
        }

        // render runs on every show-offer state, and updateFollowingOfferState runs on every
        // following-offer state.
        observeState(this, showOfferViewModel, ::render)
        observeState(this, followingOfferViewModel, ::updateFollowingOfferState)

        // Effects scheme
        observeEffects(this, showOfferViewModel, ::trigger)
        // Following-offer effects become snackbars in their own container, with login and refresh
        // actions built from this fragment.
        observeEffects(this, followingOfferViewModel) {
            followingOfferEffectSnackbarHandler.showEffect(
                it,
                navigateToLogin = LoginLauncherAction(this),
                refreshAction = ShowOfferRefreshAction(this),
                snackbarContainer = binding.followingOfferSnackbarContainer
            )
        }
    }

    /**
     * Interpolates an int color property through ArgbEvaluator over 350 ms. ObjectAnimator
     * resolves the property name to a setter, so "backgroundColor" calls setBackgroundColor.
     */
    fun animateColor(
        target: View,
        property: String,
        startColor: Int,
        endColor: Int
    ) {
        ObjectAnimator.ofObject(
            target,
            property,
            ArgbEvaluator(),
            startColor,
            endColor
        ).apply {
            duration = 350L
            start()
        }
    }

    // Shifts the toolbar buttons by the given fraction of their width
    fun setContentTranslation(value: Float) {
        // Negative values are clamped to 0, while values above 1 pass through unchanged.
        val translation = max(value, 0.0f)
        binding.shareButton.translationX = binding.shareButton.width * translation
        binding.followButton.translationX = binding.followButton.width * translation
    }

    private fun render(viewState: HybridShowOfferViewState) {
        val adapter = binding.galleryRecyclerView.adapter as ShowOfferAdapter
        val offer = viewState.offerDetails
        // Each photo becomes a PhotoItem that carries the restriction flag, and a missing offer
        // gives an empty list.
        adapter.submitList(
            offer?.photos?.map { GalleryItem.PhotoItem(it, viewState.isRestrictionPending) } ?: emptyList()
        )
        // Emits the photo count, which is 0 when there is no offer.
        galleryCounter.counterState.tryEmit(offer?.photos?.size ?: 0)
        binding.toolbar.isVisible = !viewState.isRestrictionPending
        binding.blurView.isVisible = viewState.isRestrictionPending && !viewState.isLoading
        binding.followButton.isSelected = offer?.following ?: false
        binding.followFab.isSelected = offer?.following ?: false
        // isInvisible keeps the WebView's layout space while loading, unlike isVisible = false.
        binding.webview.isInvisible = viewState.isLoading
        val loadingView = binding.loadingView
        if (viewState.isLoading) {
            // Alpha is reset to 1 because an earlier fade-out left it at 0.
            loadingView.alpha = 1.0f
            loadingView.isVisible = true
        } else {
            // Fades the loading view out over 200 ms and only then marks it not visible.
            loadingView.animate()
                .alpha(0.0f)
                .withEndAction { loadingView.isVisible = false }
                .setDuration(200L)
                .start()
        }

        // When both states carry an error, the gallery error is used.
        val error = listOfNotNull(viewState.galleryState.error, viewState.webViewState.error).firstOrNull()
        if (error != null) {
            binding.errorContainer.isVisible = true
            binding.errorToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            when (error) {
                is AppError.NoNetworkError -> showNetworkErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError
                ) { showOfferViewModel.retry() }

                is ShowOfferViewModel.NotFoundState -> {
                    // Error layout bound by hand: two buttons inside a scroll view
                    val errorView = layoutInflater.inflate(2131558774, binding.placeholderError, false)
                    // A missing child view throws with the resource name, so a layout mismatch
                    // fails immediately.
                    val firstButton = ViewBindings.findChildViewById<Button>(errorView, 2131362437)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(errorView.resources.getResourceName(2131362437))
                        )
                    val secondButton = ViewBindings.findChildViewById<Button>(errorView, 2131362440)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(errorView.resources.getResourceName(2131362440))
                        )
                    secondButton.setOnClickListener { findNavController().navigateUp() }
                    firstButton.setOnClickListener { showOfferViewModel.retry() }
                    // The tag records which layout is shown, so repeated renders with the
                    // not-found error crossfade only on the first switch to it.
                    if (binding.placeholderError.tag != 2131558774) {
                        binding.placeholderError.crossfadeContent(errorView, 100L)
                        binding.placeholderError.tag = 2131558774
                    }
                }

                else -> showGenericErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError
                ) { showOfferViewModel.retry() }
            }
        } else {
            // Clearing the tag lets the not-found layout crossfade in again after a later error.
            binding.errorContainer.isVisible = false
            binding.placeholderError.removeAllViews()
            binding.placeholderError.tag = null
        }

        // The FAB shows only with no error, no loading and no pending restriction; for example, a
        // loaded page with a WebView error hides it.
        val isFabVisible =
            listOfNotNull(viewState.galleryState.error, viewState.webViewState.error).firstOrNull() == null &&
                !viewState.isLoading && !viewState.isRestrictionPending
        // copy changes only isHidden and keeps the current isCollapsed value.
        fabButtonVisibilityState = fabButtonVisibilityState.copy(isHidden = !isFabVisible)
        if (!fabButtonVisibilityState.isHidden && !fabButtonVisibilityState.isCollapsed) {
            binding.followFab.show()
        } else {
            binding.followFab.hide()
        }
    }

    private fun updateFollowingOfferState(state: FollowingOfferViewState) {
        // A null latest state is skipped; otherwise it is pushed back into the show-offer
        // ViewModel.
        state.latestFollowingOfferState?.let { showOfferViewModel.updateFollowingState(it) }
    }

    private fun trigger(effect: HybridShowOfferEffects) {
        when (effect) {
            is HybridShowOfferEffects.InitWebViewClient -> {
                // Both clients are attached before loadUrl, so the first load already goes through
                // them.
                val webView = binding.webview
                webView.webChromeClient = flowWebViewClient.chromeClient
                webView.webViewClient = flowWebViewClient.webViewClient
                flowWebViewClient.loadUrl(binding.webview, effect.initUrl)
            }

            is HybridShowOfferEffects.NavigateToGallery -> navigator.navigate(
                Destination.PhotoPreviewDestination(effect.photosUrls, effect.startingPhotoIndex),
                false
            )

            is HybridShowOfferEffects.ShareOffer -> ShareCompat.IntentBuilder(requireContext())
                .setType("text/plain")
                .setChooserTitle(getString(2131952449))
                .setText(effect.offerUrl)
                .startChooser()

            is HybridShowOfferEffects.FollowOffer -> followingOfferViewModel.setFollowingOffer(
                effect.followingOfferState,
                OfferEntryPoint.SHOW_OFFER
            )

            is HybridShowOfferEffects.ShowRestriction -> findNavController().navigate(
                ToWelviTixDialogDirections(effect.welviTixArg)
            )

            // retry() sends this before loading the details again: the page is loaded again too.
            HybridShowOfferEffects.CloseEffect -> flowWebViewClient.reload()

            // Needs no UI action in this fragment.
            HybridShowOfferEffects.DismissEffect -> Unit

            is HybridShowOfferEffects.OpenChat -> navigator.navigate(Destination.ChatDestination(effect.conversationUrl, false), false)
        }
    }

    /**
     * As an inner class it holds a reference to the fragment, and it gets a single view holder
     * factory for gallery photos.
     */
    inner class ShowOfferAdapter(
        factories: List<GalleryPhotoViewHolder.Factory>
    ) : DelegatesListAdapter(factories)

    /**
     * Kept separate so that render can change isHidden through copy without touching isCollapsed.
     */
    data class FabButtonVisibilityState(
        val isCollapsed: Boolean = false,
        val isHidden: Boolean = false
    )
}
