/*
 * Drives the offer action sheets of one chat conversation. On creation it resolves the target to a
 * conversation reference, loads its details, and opens the price proposal when a url target asks
 * for it. Public entry points launch each step in viewModelScope, and steps kept outside the class
 * reach back into its internal use cases and helpers. Outcomes surface as reducer updates and
 * OfferEffect values.
 */
package app.chat.offeractions

import androidx.lifecycle.viewModelScope
import app.chat.model.OfferPriceResult
import chat.model.ChatTarget
import app.core.flow.asFlow
import kotlinx.coroutines.CoroutineScope
import app.core.flow.executeAsEitherWithParams
import app.core.result.Result
import app.lazy.share
import app.url.UrlSegmentParser
import chat.conversation.usecase.AcceptBuyNowRequestUseCase
import chat.conversation.usecase.ChatTrackerUseCase
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import chat.conversation.usecase.GetChatByCartUseCase
import chat.conversation.usecase.GetChatBySubjectUseCase
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversation.usecase.PriceActionUseCase
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import chat.conversation.usecase.UpdateDeliveryOptionUseCase
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import brironor.ReduxViewModel
import app.chat.model.ConditionsOfDelivery
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import java.math.BigDecimal
import app.chat.offeractions.confirmPriceUpdate as confirmPriceUpdateStep
import app.chat.offeractions.rejectBuyNowRequest as rejectBuyNowRequestStep

class ChatConversationOfferActionsViewModel(
    internal val loadOfferUseCase: GetChatByCartUseCase,
    internal val priceUseCase: GetChatBySubjectUseCase,
    internal val sendPriceUseCase: GetBuyNowRequestDataUseCase,
    private val deliveryOptionsUseCase: PriceActionUseCase,
    internal val conditionsUseCase: UpdateDeliveryOptionUseCase,
    internal val acceptBuyNowUseCase: AcceptBuyNowRequestUseCase,
    internal val rejectUseCase: RejectBuyNowRequestUseCase,
    private val fetchReferenceUseCase: GetChatConversationDetailsUseCase,
    private val chatClient: UrlSegmentParser,
    internal val conditionsOfDeliveryUseCase: ChatTrackerUseCase,
    private val conversationAction: ChatTarget
) : ReduxViewModel<ChatConversationOfferActionsViewState, OfferEffect>(ChatConversationOfferActionsViewState()) {

    /**
     * Null until the resolving launch in init finishes, and stays null when the target yields no
     * reference; fetchOfferReference does nothing while it is null.
     */
    internal var offerReference: String? = null

    init {
        val resolving = viewModelScope.launch {
            offerReference = resolveReference(conversationAction)
        }
        // Started apart from the resolving launch above, but waits for it, so fetchOfferReference
        // reads the resolved offerReference.
        viewModelScope.launch {
            resolving.join()
            // The collect inside fetchOfferReference returns only when the details flow completes,
            // so the propose-price check below waits for it.
            fetchOfferReference()
            // A target url asking for a price proposal opens it right away
            if (conversationAction is ChatTarget.Url && conversationAction.url.contains("propose_price=true")) {
                val type = ConversationAction.ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE
                // Opening the negotiation and tracking the click run in separate coroutines, so
                // neither waits for the other.
                viewModelScope.launchAction {
                    this@ChatConversationOfferActionsViewModel.showPriceNegotiation(type)
                }
                viewModelScope.launch { trackPriceSuggestionClick() }
            }
        }
    }

    /**
     * A conversation id is used as is; a url is passed to chatClient and the value of its result
     * becomes the reference.
     */
    private suspend fun resolveReference(target: ChatTarget): String? = when (target) {
        is ChatTarget.ConversationId -> target.conversationId
        is ChatTarget.Url -> chatClient.executeAsEitherWithParams(UrlSegmentParser.UrlParams(target.url)).value
    }

    /**
     * Each emission of the details flow for the current reference goes to a
     * ConversationDetailsCollector bound to this view model, with share(progressCounter) applied
     * to the flow first.
     */
    internal suspend fun fetchOfferReference() {
        offerReference?.also {
            fetchReferenceUseCase.asFlow(GetChatConversationDetailsUseCase.ConversationLocator.ConversationIdLocator(it))
                .share(progressCounter)
                .collect(ConversationDetailsCollector(this))
        }
    }

    internal suspend fun handleAction(action: PriceActionUseCase.PriceAction) {
        when (val eitherResult = deliveryOptionsUseCase.executeAsEitherWithParams(action)) {
            is Result.Right -> when (eitherResult.value) {
                // The details are reloaded before EmptyEffect is sent, so the effect follows the
                // refreshed data.
                OfferPriceResult.Success -> {
                    fetchOfferReference()
                    setEffect { OfferEffect.EmptyEffect }
                }
                OfferPriceResult.Unknown -> setEffect { OfferEffect.IdleEffect }
                else -> {
                }
            }
            is Result.Failure -> setEffect { OfferEffect.ShowSnackbarError(eitherResult.error) }
        }
    }

    /**
     * Not suspending: the reducer goes to launchSetState in viewModelScope, so the caller carries
     * on before the flag is applied.
     */
    fun updateActionState(conversationActionType: ConversationAction.ConversationActionType, isLoading: Boolean) {
        viewModelScope.launchSetState(UpdateActionStateReducer(conversationActionType, isLoading))
    }

    /** Launches one offer-action step in the given scope. */
    private fun CoroutineScope.launchAction(block: suspend () -> Unit) = launch { block() }

    /** Opens the price negotiation of the given type against the current state. */
    internal suspend fun showPriceNegotiation(requestedType: ConversationAction.ConversationActionType) =
        showPriceNegotiation(state.value, requestedType)

    /**
     * Called from init when a url target carries propose_price=true.
     */
    internal suspend fun trackPriceSuggestionClick() = trackPriceSuggestionActionClick()

    /** A completed action is no longer offered: it is taken off the actions. */
    internal suspend fun completeConversationAction(type: ConversationAction.ConversationActionType) =
        setState(RemoveActionStateReducer(type))

    /**
     * Lets step code call scope.launchSetState(reducer); it forwards to the two-argument
     * launchSetState with the receiver as scope.
     */
    internal fun CoroutineScope.launchSetState(reducer: Reducer<ChatConversationOfferActionsViewState>) =
        launchSetState(this, reducer)

    // The steps the conversation screen's sheets submit (ConversationScreen), each run in
    // viewModelScope against the current state.
    fun proposeOfferPrice(price: BigDecimal) = dispatch(viewModelScope) { proposeOfferPrice(it, price) }

    /**
     * The step is imported under an alias so this call does not resolve to the member of the same
     * name.
     */
    fun confirmPriceUpdate(price: BigDecimal) {
        viewModelScope.launch { confirmPriceUpdateStep(price) }
    }

    /**
     * Unlike its neighbours it dispatches an UpdatePriceNegotiationJob built with this view model
     * instead of a lambda over the state.
     */
    fun updateOfferPrice(price: BigDecimal) = dispatch(viewModelScope, UpdatePriceNegotiationJob(this, price))

    fun submitConditionsOfDelivery(option: ConditionsOfDelivery.DeliveryOption2, price: BigDecimal) =
        dispatch(viewModelScope) { submitConditionsOfDelivery(it, option, price) }

    /**
     * Each call builds its own AcceptBuyNowRequestAction around the given data and runs it in a
     * new coroutine.
     */
    fun acceptBuyNowRequest(data: OfferActionsData) {
        viewModelScope.launch { AcceptBuyNowRequestAction(this@ChatConversationOfferActionsViewModel, data).run() }
    }

    /** A reloaded conversation fetches its offer actions again. */
    fun refreshOfferActions() = viewModelScope.launch { refreshConversationDetails() }

    fun rejectBuyNowRequest(request: OfferActionRequest) {
        viewModelScope.launch { rejectBuyNowRequestStep(request) }
    }

    /**
     * Only the ChatTarget is supplied per instance; an implementation provides the other
     * constructor arguments itself.
     */
    interface ViewModelFactory {
        fun create(conversationAction: ChatTarget): ChatConversationOfferActionsViewModel
    }
}
