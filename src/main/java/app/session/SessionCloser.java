package app.session;

import kotlin.coroutines.Continuation;

import lang.Unit;

/**
 * Suspend-style close; completion arrives as Unit through the continuation.
 */
public interface SessionCloser {
    Object close(Continuation<? super Unit> t);
}
