package app.session;

import kotlin.coroutines.Continuation;

import lang.Unit;

/**
 * Suspend-style refresh; completion arrives as Unit through the continuation.
 */
public interface SessionRefresher {
    Object refresh(Continuation<? super Unit> t);
}
