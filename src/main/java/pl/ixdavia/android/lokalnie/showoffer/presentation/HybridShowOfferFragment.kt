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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBindings
import animation.crossfadeContent
import customtabs.CustomTabsLauncherFactory
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.RenderScriptBlur
import eventbus.FlowWebViewEventBus
import app.webview.bridge.NativeEventBus
import app.webview.bridge.WebViewEventBus
import eventbus.WebViewEventBusInitializer
import gallery.GalleryItemBinder
import gallery.GalleryViewHolder
import gallerycounter.GalleryCounter
import gallery.model.GalleryItem
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigationutils.safeNavigate
import navigator.Destination
import navigator.Navigator
import observation.observeEffects
import observation.observeState
import placeholder.ScreenError
import placeholder.showGenericErrorPlaceholder
import placeholder.showNetworkErrorPlaceholder
import pl.ixdavia.android.lokalnie.core.bindings.viewBinding
import pl.ixdavia.android.lokalnie.core.webview.data.client.ChromeWebViewClient
import app.webview2.FlowWebViewClient
import pl.ixdavia.android.lokalnie.core.webview.data.client.SessionAwareWebViewClient
import pl.ixdavia.android.lokalnie.core.webview.presentation.DefaultWebViewRouter
import app.following.offer.FollowingOfferViewModel
import app.following.offer.FollowingOfferViewState
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.showoffer.presentation.model.HybridShowOfferEffects
import app.showoffer.HybridShowOfferViewState
import pl.ixdavia.android.lokalnie.showoffer.presentation.model.ShowOfferViewModel
import pl.ixdavia.android.lokalnie.uishowoffer.R
import pl.ixdavia.android.lokalnie.uishowoffer.databinding.HybridShowOfferFragmentBinding
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import recycler.DelegatesListAdapter
import recycler.setupAdapter
import snackbar.FollowingOfferEffectSnackbarHandler
import tracking.OfferTracker
import websettings.WebViewSettingsConfigurator

@AndroidEntryPoint
class HybridShowOfferFragment : Fragment(R.layout.hybrid_show_offer_fragment) {

    @Inject
    lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    /**
     * Created on first use, after injection has set the factory.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    @Inject
    lateinit var webViewRouterFactory: DefaultWebViewRouter.Factory

    @Inject
    lateinit var offerTracker: OfferTracker

    lateinit var onFollowLoginLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    lateinit var onLogoutLoginLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    @Inject
    lateinit var navigator: Navigator

    // Following offer ViewModel
    private val followingOfferViewModel: FollowingOfferViewModel by viewModels()

    // Show offer ViewModel
    private val showOfferViewModel: ShowOfferViewModel by viewModels {
        ShowOfferViewModelProviderFactory(this)
    }

    private val binding by viewBinding(HybridShowOfferFragmentBinding::bind)

    @Inject
    lateinit var viewModelFactory: ShowOfferViewModel.Factory

    lateinit var flowWebViewEventBus: FlowWebViewEventBus

    @Inject
    lateinit var nativeEventBus: NativeEventBus.Factory

    @Inject
    lateinit var webViewEventBusFactory: WebViewEventBus.Factory

    lateinit var webViewEventBusInitializer: WebViewEventBusInitializer

    @Inject
    lateinit var flowWebViewClientFactory: FlowWebViewClient.Factory

    @Inject
    lateinit var chromeWebViewClientFactory: ChromeWebViewClient.Factory

    @Inject
    lateinit var sessionAwareWebViewClientFactory: SessionAwareWebViewClient.Factory

    lateinit var flowWebViewClient: FlowWebViewClient

    @Inject
    lateinit var webViewSettings: WebViewSettingsConfigurator

    @Inject
    lateinit var galleryCounter: GalleryCounter

    lateinit var fabButtonVisibilityState: FabButtonVisibilityState

    @Inject
    lateinit var followingOfferEffectSnackbarHandler: FollowingOfferEffectSnackbarHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered in onCreate, before the fragment is STARTED. Each login
        // result goes to its own handler.
        onLogoutLoginLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            showOfferViewModel.onLoginResult(isLoggedIn)
        }
        // A failed or cancelled login does not follow the offer.
        onFollowLoginLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            if (isLoggedIn) followingOfferViewModel.onLoggedInToFollow()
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

        with(binding.galleryRecyclerView) {
            setupAdapter(
                ShowOfferAdapter(
                    listOf(
                        GalleryViewHolder.Factory(
                            GalleryViewHolder::class.java,
                            GalleryItemBinder(GalleryPhotoClickListener(this@HybridShowOfferFragment))
                        )
                    )
                ),
                0
            )
            // Snaps to a single photo per swipe.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        binding.toolbar.setNavigationOnClickListener {
            showOfferViewModel.onBackClick()
        }

        binding.followButton.setOnClickListener {
            showOfferViewModel.onFollowClick()
        }

        binding.followFab.setOnClickListener {
            showOfferViewModel.onFollowClick()
        }

        binding.shareButton.setOnClickListener {
            showOfferViewModel.onShareClick()
        }

        fabButtonVisibilityState = FabButtonVisibilityState(isCollapsed = false, isHidden = false)

        // Widths are 0 before the first layout, so the initial shift is applied only after layout,
        // when it actually moves the buttons.
        view.doOnLayout { setContentTranslation(1.0f) }

        val toolbarScrollListener = AppbarAnimatorScrollChangeListener(
            binding.appBarLayout,
            binding.toolbar
        )
        // Progress 0 gives translation 1, so the buttons are shifted by their full width. Progress
        // 1 gives 0, so they sit in place. Progress 0.25 shifts them by 0.75 of their width.
        toolbarScrollListener.progressCallback = { progress -> setContentTranslation(1.0f - progress) }
        binding.webview.setOnScrollChangeListener(toolbarScrollListener)

        val color1 = ContextCompat.getColor(requireContext(), 2131099796)
        val color2 = ContextCompat.getColor(requireContext(), 2131099821)
        binding.collapsingToolbarLayout.addOnScrimsChangedListener(ToolbarTintListener(this, color2, color1))

        // BlurView configuration:
        val radius = 25f
        val blurView = binding.blurView
        val rootElement = binding.webview
        // Blurs the WebView content behind blurView with a 25 radius.
        blurView.setupWith(rootElement, RenderScriptBlur(requireContext())).setBlurRadius(radius)

        // The counter updates only while the fragment is at least STARTED.
        lifecycleScope.launch {
            galleryCounter.counterTextFlow(
                binding.galleryRecyclerView,
                binding.galleryRecyclerView.adapter as ShowOfferAdapter
            )
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { counterText -> binding.galleryCounterLabel.root.text = counterText }
        }

        lifecycleScope.launch {
            webViewSettings.configure(binding.webview.settings)
        }

        // Init web view event bus
        val webViewEventBus = webViewEventBusFactory.create(binding.webview)
        // The native bus lives in the fragment's lifecycleScope, not the view's.
        val nativeBus = nativeEventBus.create(lifecycleScope)
        val initializer = WebViewEventBusInitializer(webViewEventBus, nativeBus)
        webViewEventBusInitializer = initializer
        // Waits synchronously for the offer URL
        val offerUrlPattern = runBlocking { showOfferViewModel.getOfferUrl() } + ".*"
        initializer.allowedUrlPatterns.add(Regex(offerUrlPattern))
        flowWebViewEventBus = FlowWebViewEventBus(webViewEventBus, nativeBus, initializer.events.asSharedFlow())

        // Collection is suspended while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flowWebViewEventBus.nativeEventBus.events.collect(showOfferViewModel::onWebViewBusEvent)
        }

        // Flow WebView
        flowWebViewClient = flowWebViewClientFactory.create(
            sessionAwareWebViewClientFactory.create(
                webViewRouterFactory.create(customTabsLauncher)
                    .apply { loginLauncher = onLogoutLoginLauncher },
                webViewEventBusInitializer,
                false,
                viewLifecycleOwner.lifecycleScope
            ),
            chromeWebViewClientFactory.create(viewLifecycleOwner.lifecycleScope)
        )

        // Web view state updates
        lifecycleScope.launchWhenStarted {
            // Page loading states are forwarded to the view model.
            flowWebViewClient.pageLoadingStatusStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect(showOfferViewModel::onWebViewState)
        }

        observeState(showOfferViewModel, ::render)
        observeState(followingOfferViewModel, ::updateFollowingOfferState)

        // Effects scheme
        observeEffects(showOfferViewModel, ::trigger)
        observeEffects(followingOfferViewModel) {
            followingOfferEffectSnackbarHandler.handle(
                it,
                FollowingOfferSnackbarPrimaryAction(this),
                FollowingOfferSnackbarSecondaryAction(this),
                binding.followingOfferSnackbarContainer
            )
        }
    }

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
        // Negative values are clamped to 0, but values above 1 are not clamped. For example, 0.5
        // with a 48 px wide button gives 24 px.
        val translation = max(value, 0.0f)
        binding.shareButton.translationX = binding.shareButton.width * translation
        binding.followButton.translationX = binding.followButton.width * translation
    }

    private fun render(viewState: HybridShowOfferViewState) {
        val adapter = binding.galleryRecyclerView.adapter as ShowOfferAdapter
        val offer = viewState.offer
        adapter.submitList(
            offer?.photos?.map { GalleryItem.Photo(it, viewState.isGalleryVisible) } ?: emptyList()
        )
        // With no offer the counter is set to 0.
        galleryCounter.state.setItemCount(offer?.photos?.size ?: 0)
        binding.toolbar.isVisible = !viewState.isGalleryVisible
        binding.blurView.isVisible = viewState.isGalleryVisible && !viewState.isLoading
        // A missing offer renders as not followed on both buttons.
        binding.followButton.isSelected = offer?.isFollowed ?: false
        binding.followFab.isSelected = offer?.isFollowed ?: false
        // Invisible rather than GONE, so the WebView keeps its layout while content loads.
        binding.webview.isInvisible = viewState.isLoading
        val loadingView = binding.loadingView
        if (viewState.isLoading) {
            // A previous fade-out leaves alpha at 0, so it is reset before showing the loading
            // view again.
            loadingView.alpha = 1.0f
            loadingView.isVisible = true
        } else {
            // The view fades over 200 ms and becomes GONE only when the fade ends.
            loadingView.animate()
                .alpha(0.0f)
                .withEndAction { loadingView.isVisible = false }
                .setDuration(200L)
                .start()
        }

        // When both states carry an error, the gallery error wins.
        val error = listOfNotNull(viewState.galleryState.error, viewState.contentState.error).firstOrNull()
        if (error != null) {
            binding.errorContainer.isVisible = true
            // The error toolbar's back button goes through the same handler as the main toolbar.
            binding.errorToolbar.setNavigationOnClickListener { showOfferViewModel.onBackClick() }
            when (error) {
                is ScreenError.Network -> showNetworkErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError
                ) { showOfferViewModel.onRetryClick() }

                is ShowOfferViewModel.OfferUnavailableError -> {
                    // Error layout bound by hand: two buttons inside a scroll view
                    val errorView = layoutInflater.inflate(2131558774, binding.placeholderError, false)
                    // Throws if the inflated layout lacks the button, with the resource name in
                    // the message.
                    val firstButton = ViewBindings.findChildViewById<Button>(errorView, 2131362437)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(errorView.resources.getResourceName(2131362437))
                        )
                    val secondButton = ViewBindings.findChildViewById<Button>(errorView, 2131362440)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(errorView.resources.getResourceName(2131362440))
                        )
                    secondButton.setOnClickListener { showOfferViewModel.onBackClick() }
                    firstButton.setOnClickListener { showOfferViewModel.onRetryClick() }
                    // The tag records which layout the placeholder holds, so the crossfade runs
                    // only when switching to this layout and not on every render with the same
                    // error.
                    if (binding.placeholderError.tag != 2131558774) {
                        binding.placeholderError.crossfadeContent(errorView, 100L)
                        binding.placeholderError.tag = 2131558774
                    }
                }

                else -> showGenericErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError
                ) { showOfferViewModel.onRetryClick() }
            }
        } else {
            binding.errorContainer.isVisible = false
            // Clears the placeholder content when no error is present.
            binding.placeholderError.removeAllViews()
        }

        // The FAB may show only when there is no error, nothing is loading and the gallery is not
        // visible.
        val isFabVisible =
            listOfNotNull(viewState.galleryState.error, viewState.contentState.error).firstOrNull() == null &&
                !viewState.isLoading && !viewState.isGalleryVisible
        fabButtonVisibilityState = fabButtonVisibilityState.copy(isHidden = !isFabVisible)
        // Both flags must be false for the FAB to show. A render with no error still hides it
        // while isCollapsed is true.
        if (!fabButtonVisibilityState.isHidden && !fabButtonVisibilityState.isCollapsed) {
            binding.followFab.show()
        } else {
            binding.followFab.hide()
        }
    }

    private fun updateFollowingOfferState(state: FollowingOfferViewState) {
        state.followingOffer?.let { showOfferViewModel.onFollowingOfferChanged(it) }
    }

    private fun trigger(effect: HybridShowOfferEffects) {
        when (effect) {
            is HybridShowOfferEffects.LoadUrl -> {
                val webView = binding.webview
                // The clients are attached before loading, so the first page load already goes
                // through them.
                webView.webChromeClient = flowWebViewClient.chromeClient
                webView.webViewClient = flowWebViewClient.webViewClient
                flowWebViewClient.loadUrl(binding.webview, effect.url)
            }

            HybridShowOfferEffects.ApplyTopPadding -> {
                // The pixel size is divided by the WebView scale to get CSS pixels. For example,
                // 84 px at scale 2.0 gives "42px".
                val dimensionPixelSize = resources.getDimensionPixelSize(2131165286)
                binding.webview.evaluateJavascript(
                    "document.body.style.paddingTop = ${dimensionPixelSize / binding.webview.scale} + \"px\";\n",
                    null
                )
            }

            is HybridShowOfferEffects.OpenGallery -> navigator.navigate(
                Destination.Gallery(effect.photoUrls, effect.position),
                false
            )

            is HybridShowOfferEffects.Share -> ShareCompat.IntentBuilder(requireContext())
                .setType("text/plain")
                .setChooserTitle(getString(2131952449))
                .setText(effect.text)
                .startChooser()

            is HybridShowOfferEffects.ToggleFollowing -> followingOfferViewModel.toggleFollowing(
                effect.offer,
                OfferEntryPoint.SHOW_OFFER
            )

            is HybridShowOfferEffects.ShowWelviTix -> findNavController().safeNavigate(
                HybridShowOfferFragmentDirections.actionToWelviTix(effect.restrictionType)
            )

            // tryEmit does not suspend. Whether the request is kept depends on the flow's buffer.
            HybridShowOfferEffects.Reload -> flowWebViewClient.reloadRequests.tryEmit(Unit)
        }
    }

    /**
     * Inner class, so each adapter holds a reference to this fragment.
     */
    inner class ShowOfferAdapter(
        factories: List<GalleryViewHolder.Factory>
    ) : DelegatesListAdapter(factories)

    /**
     * Holds the two flags that decide whether the follow FAB is shown.
     */
    data class FabButtonVisibilityState(
        val isCollapsed: Boolean = false,
        val isHidden: Boolean = false
    )
}
