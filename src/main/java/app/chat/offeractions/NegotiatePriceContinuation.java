/*
 * Keeps the suspended state of the view model's negotiatePrice. result receives the resumed value
 * and label the resume point. owner is a second view model slot, separate from the final viewModel
 * used to call back in.
 */
package app.chat.offeractions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.offeractions.ChatConversationOfferActionsViewModel", f = "ChatConversationOfferActionsViewModel.kt", l = {193, 198, 205, 206, 194}, m = "negotiatePrice")
public final class NegotiatePriceContinuation extends ContinuationImpl {
    public ChatConversationOfferActionsViewModel owner;
    public Object result;
    public final ChatConversationOfferActionsViewModel viewModel;
    public int label;

    public NegotiatePriceContinuation(ChatConversationOfferActionsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then calls negotiatePrice again
        // with a null argument, so the state in this object stands in for it.
        this.label |= Integer.MIN_VALUE;
        return ChatConversationOfferActionsViewModel.negotiatePrice(this.viewModel, null, this);
    }
}
