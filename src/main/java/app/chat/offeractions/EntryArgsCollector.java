/*
 * Receives each value of a flow, unwraps it as a Result holding ChatConversationDetails, and
 * passes it to the view model's onDocumentsStateUpdate inside a DocumentsStateUpdate.
 */
package app.chat.offeractions;

import app.chat.model.ChatConversationDetails;
import app.core.result.Result;
import app.documents.presentation.DocumentsStateUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class EntryArgsCollector implements FlowCollector {
    public final ChatConversationOfferActionsViewModel viewModel;

    public EntryArgsCollector(ChatConversationOfferActionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The value is cast straight to Result and its content to ChatConversationDetails, so a
        // value of any other type fails with ClassCastException.
        ChatConversationDetails details = (ChatConversationDetails) ((Result) obj).getValue();
        Object result = this.viewModel.onDocumentsStateUpdate(new DocumentsStateUpdate(details, 4), continuation);
        // The suspension marker is handed back so the caller suspends. Any finished result is
        // reported as Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
