package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Told when the user logs in (suspend: completion arrives as Unit through the continuation).
 */
public interface SessionRefresher {
    Object onLogin(Continuation<? super Unit> continuation);
}
