/*
 * Holds the suspended state of GetChatConversationDetailsUseCase's conversation-id lookup. On
 * resume it stores the result, sets the resume flag in label and calls resolveConversationId on
 * the use case again with this object so the lookup continues from where it suspended.
 */
package chat.conversation.usecase;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.chatv2.conversation.domain.usecase.GetChatConversationDetailsUseCase", f = "GetChatConversationDetailsUseCase.kt", l = 23, m = "getConversationId")
public final class GetConversationIdContinuation extends ContinuationImpl {
    public final GetChatConversationDetailsUseCase this$0;
    /**
     * Top bit is the resume flag; the lower bits record the suspension point.
     */
    public int label;
    public Object result;

    public GetConversationIdContinuation(GetChatConversationDetailsUseCase getChatConversationDetailsUseCase, Continuation<? super GetConversationIdContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = getChatConversationDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call so the callee continues instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveConversationId(null, this);
    }
}
