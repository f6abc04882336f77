package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Told when the user logs out (suspend: completion arrives as Unit through the continuation).
 */
public interface SessionCloser {
    Object onLogout(Continuation<? super Unit> continuation);
}
