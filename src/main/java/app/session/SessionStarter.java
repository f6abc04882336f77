package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Ends the session on the server side (suspend: completion arrives as Unit through the continuation).
 */
public interface SessionStarter {
    Object logout(Continuation<? super Unit> continuation);
}
