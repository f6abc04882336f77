/*
 * Drives an offer screen whose content is a web page. On creation it starts four coroutines: one
 * loads the offer details, one mirrors the loading progress into the gallery state, and two merge
 * following-status and acceptance changes into the current state. The screen reports its web view
 * state through onWebViewState, and handleResult turns each state into a progress change, an error
 * state or a one-off effect carrying the address from getOfferUrl. User actions launch in the view
 * model scope and answer through state or effects.
 */
package app.showoffer

import androidx.lifecycle.viewModelScope
import app.talvadex.GetWelviTixAcceptanceChangesUseCase
import app.core.error.AppError
import app.following.StatusChangesUseCase
import app.lazy.FlowSharing
import app.webview2.WebViewState
import app.webview3.WebViewAnalyticsHandler
import environment.GetEnvironmentTypeWorker as ContextRepository
import app.core.flow.asFlow
import app.core.flow.invoke
import app.tracking.following.FollowingOfferState
import gallery.GalleryPhoto
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventBusAnalyticsEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OpenChatConversationEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import offerdetails.GetOfferDetailsUseCase
import offerdetails.TrackingAction
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import brironor.ReduxViewModel

/**
 * The three id strings decide which page address is built: offerId wins, and the archive pair is
 * used only when offerId is empty.
 */
class HybridShowOfferViewModel(
    private val offerId: String,
    private val archiveKey: String,
    private val archiveId: String,
    val entryPoint: String,
    private val getOfferUseCase: GetOfferDetailsUseCase,
    private val contextRepository: ContextRepository,
    private val getWelviTixAcceptancesChangesUseCase: GetWelviTixAcceptanceChangesUseCase,
    private val statusChangesUseCase: StatusChangesUseCase,
    val offerUrlUseCase: TrackingAction,
    val analyticsTracker: WebViewAnalyticsHandler
) : ReduxViewModel<HybridShowOfferViewState, ShowOfferEffect>(HybridShowOfferViewState()) {

    /**
     * This flow is handed to the status changes use case, so updateFollowingState feeds that
     * stream through it; with the default settings it keeps no replay, and an emit waits for its
     * collectors.
     */
    val offerEvents = MutableSharedFlow<FollowingOfferState>()

    init {
        // Each Boolean from the progress counter goes through SetLoadingReducer into
        // galleryState.progress.
        viewModelScope.launch { progressCounter.asFlow().collectAndSetState(SetLoadingReducer) }
        viewModelScope.launch { loadOffer() }
        viewModelScope.launch {
            // An error result, or a list without an entry whose offerId equals the loaded offer's
            // id, returns the state unchanged.
            collectState(statusChangesUseCase.asFlow(StatusChangesUseCase.Params(offerEvents))) { either ->
                    val matchingOffer =
                        either.getOrNull()?.find { it.offerId == offerDetails?.id }
                    if (matchingOffer != null) LaunchSetStateLambda(matchingOffer)(this) else this
                }
        }
        viewModelScope.launch {
            // Each acceptance change replaces the one inside the loaded details. While no details
            // are loaded, SetAcceptanceReducer keeps them null, so that change is lost.
            collectState(getWelviTixAcceptancesChangesUseCase.execute(Unit), SetAcceptanceReducer)
        }
    }

    private suspend fun loadOffer() {
        // The details stream is shared with progressCounter while it runs, which is what the
        // loading collector in init observes. Init and retry each start a fresh collection.
        FlowSharing.share(
            getOfferUseCase(GetOfferDetailsUseCase.Params(offerSlug = offerId, offerId = archiveKey)),
            progressCounter,
        )
            .collect(OfferDetailsCollector(this))
    }

    suspend fun getOfferUrl(): String {
        val baseUrl = contextRepository.doWork(Unit).webUrl
        // For example, with offerId "abc" the result is the web base followed by "/oferta/abc",
        // whatever the archive ids hold.
        return when {
            offerId.isNotEmpty() -> "$baseUrl/oferta/$offerId"
            // The archive address needs both ids. If offerId is empty and either archive id is
            // empty, the throw ends the coroutine calling handleResult for Idle.
            archiveId.isNotEmpty() && archiveKey.isNotEmpty() -> "$baseUrl/konto/oferty/archiwum/$archiveId/$archiveKey"
            else -> throw IllegalStateException("Wrong arguments passed.")
        }
    }

    /**
     * Reached through WebViewStateAction from onWebViewState. Idle asks the screen to set up its
     * client at the offer address. Ready shows progress, and PageVisible clears both the effect
     * and the progress.
     */
    internal suspend fun handleResult(webViewState: WebViewState) {
        when (webViewState) {
            is WebViewState.Idle -> {
                val offerUrl = getOfferUrl()
                setEffect({ ShowOfferEffect.InitWebViewClient(initUrl = offerUrl) })
            }
            WebViewState.Ready -> setState(ShowProgressLambda)
            is WebViewState.PageVisible -> {
                setEffect(ClearEffectLambda)
                // short pause before the state update
                delay(200)
                // The effect is cleared before the delay, so only the progress flag waits the 200
                // ms.
                setState(ClearProgressLambda)
            }
            is WebViewState.OnFinished -> {
                setState(WebViewStateLambda(webViewState))
            }
            is WebViewState.Error -> {
                val error = when (webViewState) {
                    is WebViewState.Error.NoNetwork -> AppError.NoNetworkError
                    is WebViewState.Error.HttpError -> {
                        // A 404 maps to NotFoundState, which still counts as an UnknownError
                        // through ServerError. Any other code, such as 500, maps to plain
                        // UnknownError.
                        if (webViewState.errorCode == 404) NotFoundState
                        else AppError.UnknownError
                    }
                    is WebViewState.Error.Unknown -> AppError.UnknownError
                }
                setState(SetDetailsErrorLambda(error))
            }
            else -> Unit
        }
    }

    /**
     * Forwards each emitted state to handleResult, one at a time, in emission order.
     */
    private class WebViewStateCollector(
        private val model: HybridShowOfferViewModel
    ) : FlowCollector<WebViewState> {
        override suspend fun emit(value: WebViewState) {
            model.handleResult(value)
        }
    }

    fun share() {
        viewModelScope.launch { ShareOfferAction(this@HybridShowOfferViewModel)() }
    }

    /** The follow buttons: asks the fragment to toggle following of the loaded offer. */
    fun follow() {
        // The lambda runs with the current state passed in as it.
        launchWithState(viewModelScope) { DispatchLambda(this, 0)(it) }
    }

    fun onGalleryItemSelected(galleryItem: GalleryPhoto) {
        launchWithState(viewModelScope) { OnGalleryItemSelected(this, galleryItem)(it) }
    }

    /** The following view model's answer, fed into the status changes of this offer. */
    fun updateFollowingState(followingOfferState: FollowingOfferState) {
        viewModelScope.launch { UpdateFollowingStateAction(this@HybridShowOfferViewModel, followingOfferState)() }
    }

    fun trackWebViewEvent(analyticsEvent: WebViewEventBusAnalyticsEvent) {
        viewModelScope.launch { TrackWebViewEventAction(this@HybridShowOfferViewModel, analyticsEvent)() }
    }

    /** The conversation opens at its page address, as the pages' chat links do (BaseWebViewClient's ChatDestination). */
    fun openChat(event: OpenChatConversationEvent) {
        viewModelScope.launch {
            // For conversationId "c1" the address is the web base followed by "/wiadomosci/c1".
            val conversationUrl = "${contextRepository.doWork(Unit).webUrl}/wiadomosci/${event.conversationId}"
            setEffect { ShowOfferEffect.OpenChat(conversationUrl) }
        }
    }

    fun onWebViewState(webViewState: WebViewState) {
        viewModelScope.launch { WebViewStateAction(this@HybridShowOfferViewModel, webViewState)() }
    }

    fun retry() {
        // Clears any pending effect and then restarts loading in its own coroutine.
        launchSetEffect(viewModelScope) { ShowOfferEffect.CloseEffect }
        viewModelScope.launch { loadOffer() }
    }

    /**
     * Returns the state unchanged in shape when offerDetails is null.
     */
    private object SetAcceptanceReducer :
        (HybridShowOfferViewState, WelviTixAcceptance) -> HybridShowOfferViewState {

        override fun invoke(
            state: HybridShowOfferViewState,
            welviTixAcceptance: WelviTixAcceptance
        ): HybridShowOfferViewState {
            return state.copy(
                offerDetails = state.offerDetails?.copy(
                    welviTixAcceptance = welviTixAcceptance
                )
            )
        }
    }

    /**
     * Touches only the progress flag of galleryState and keeps every other field.
     */
    private object SetLoadingReducer: (HybridShowOfferViewState, Boolean) -> HybridShowOfferViewState {

        override fun invoke(state: HybridShowOfferViewState, inProgress: Boolean): HybridShowOfferViewState {
            return state.copy(
                galleryState = state.galleryState.copy(progress = inProgress)
            )
        }
    }

    /**
     * A single shared object, so a not-found page can be recognised by identity while still being
     * handled as a server error.
     */
    object NotFoundState : AppError.UnknownError.ServerError()

    /**
     * Takes the same four strings as the constructor. The remaining dependencies are supplied
     * elsewhere.
     */
    interface HybridShowOfferViewModelFactory {
        fun create(
            offerId: String,
            archiveKey: String,
            archiveId: String,
            entryPoint: String,
        ): HybridShowOfferViewModel
    }
}
