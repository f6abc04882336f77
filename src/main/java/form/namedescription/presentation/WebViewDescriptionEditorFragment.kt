/*
 * Embeds the web description editor in its parent screen and passes data both ways through the
 * parent fragment's NameDescriptionViewModel. When the page starts loading, the view model is
 * handed InitialDescriptionEffectMapper through launchSetEffect. A resulting
 * InitDescriptionWebViewEvent effect reaches trigger, which runs InitDescriptionFunction to post
 * the initial description to the page. In the other direction, OfferFormDescriptionDataEvent
 * messages from the native event bus go to updateDescription.
 */
package form.namedescription.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.webview.session.SessionWebViewCallbacks
import app.webview2.WebViewState
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OfferFormDescriptionDataEvent
import app.form.state2.ScreenState as NameDescriptionEffects
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import brironor.observeEffectsOnFragment

class WebViewDescriptionEditorFragment : BaseWebViewFragment() {

    /**
     * Scoped to the parent fragment, so this fragment and its host share one instance;
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel: NameDescriptionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun getHandler(): SessionWebViewCallbacks = object : SessionWebViewCallbacks {

        // Set when the handler object is built, so apiEnvironment must already be injected or the
        // lateinit read throws.
        private var url = getEditorUrl()

        override fun getStartUrl(): String = url
        // Only records the address, which getStartUrl returns from then on.
        override fun loadUrl(url: String) {
            this.url = url
        }

        // Login is never launched from this editor.
        override fun launchLogin(
            launcher: ActivityResultLauncher<LoginExtras.LoginInputParams>
        ): Unit = Unit

        // Declines every URL.
        override suspend fun shouldHandleUrl(uri: Uri, webView: WebView): Boolean {
            return false
        }
    }

    @Inject
    lateinit var apiEnvironment: ApiEnvironment

    /**
     * Appends the fixed editor path to the environment's web base URL.
     */
    fun getEditorUrl() = apiEnvironment.webUrl + "/o/editor-webview"

    // The page the base loads (its handler's start address).
    override fun getName() = getEditorUrl()

    // The editor sits inside the step's screen, not in a navigation graph: back is the step's, not the editor's.
    override fun shouldHandleBack() = false

    // What InitDescriptionFunction posts the first description through.
    internal val webViewEventBus get() = flowWebViewEventBus

    // The host's scroll view leaves drags to the editor while it has focus (PhotoNameDescriptionFragment sets itself here).
    fun setHost(host: PhotoNameDescriptionFragment) = webView.setOnTouchListener(WebViewTouchListener(webView, host))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // hide progress bar
            progress.visibility = View.GONE
            toolbar?.visibility = View.GONE

            // forward description updates sent by the editor page to the view model
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                flowWebViewEventBus.nativeEventBus.events.collect {
                    when (val data = it.data) {
                        is OfferFormDescriptionDataEvent -> {
                            viewModel.updateDescription(data)
                        }
                        else -> {}
                    }
                }
            }
        }
        // Each effect emitted by the shared view model is delivered to trigger.
        observeEffectsOnFragment(
            viewModel = viewModel,
            action = ::trigger
        )
    }

    private fun trigger(state: NameDescriptionEffects) {
        when (state) {
            is NameDescriptionEffects.InitDescriptionWebViewEvent -> {
                // Runs in the view's scope, so posting the description is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    InitDescriptionFunction(this@WebViewDescriptionEditorFragment, state.initialDescriptionWebViewEvent)()
                }
            }
            else -> {}
        }
    }

    override fun onWebViewState(webViewState: WebViewState) {
        when(webViewState){
            is WebViewState.OnPageStarted -> {
                // Uses the view model's scope, so the call is not tied to the view; it fires on
                // each OnPageStarted, including reloads.
                viewModel.launchSetEffect(viewModel.viewModelScope, InitialDescriptionEffectMapper)
            }
            else -> {}
        }
    }

}
