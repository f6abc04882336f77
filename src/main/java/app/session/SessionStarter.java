package app.session;

import kotlin.coroutines.Continuation;

import lang.Unit;

/**
 * Suspend-style start; completion arrives as Unit through the continuation.
 */
public interface SessionStarter {
    Object start(Continuation<? super Unit> t);
}
