/*
 * Holds the suspended state of the view model's getConversationIdFromEntryArgs so that the static
 * method can carry on later. result holds the value it is resumed with, and label records where it
 * stopped.
 */
package app.chat.offeractions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.offeractions.ChatConversationOfferActionsViewModel", f = "ChatConversationOfferActionsViewModel.kt", l = {288}, m = "getConversationIdFromEntryArgs")
public final class GetConversationIdContinuation extends ContinuationImpl {
    public Object result;
    public final ChatConversationOfferActionsViewModel viewModel;
    public int label;

    public GetConversationIdContinuation(ChatConversationOfferActionsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then calls the static method again
        // with null for its argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return ChatConversationOfferActionsViewModel.getConversationIdFromEntryArgs(this.viewModel, null, this);
    }
}
