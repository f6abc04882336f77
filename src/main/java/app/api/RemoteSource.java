/*
 * Declares the remote chat calls. getSession returns a ChatSession directly, requestSession and
 * requestRecord suspend until a CreateMessageResult built from three strings arrives, findRecord
 * loads conversation state for one PageInfo page, and saveRecord takes a RecordPayload.
 */
package app.api;

import chat.conversation.data.ChatSession;

import app.chat.model.ChatConversationState;
import app.chat.model.CreateMessageResult;
import app.chat.model.PageInfo;

import kotlin.coroutines.Continuation;

public interface RemoteSource {
    ChatSession getSession(String str);
    Object requestSession(String str, String str2, String str3, Continuation<? super CreateMessageResult> continuation);
    Object saveRecord(String str, RecordPayload recordPayload);
    Object findRecord(String str, PageInfo pageInfo, Continuation<? super ChatConversationState> continuation);
    Object requestRecord(String str, String str2, String str3, Continuation<? super CreateMessageResult> continuation);
}
