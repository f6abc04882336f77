package app.session;

import app.state3.AuthToken;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style loader; the AuthToken is delivered through the continuation.
 */
public interface SessionLoader {
    Object load(Continuation<? super AuthToken> t);
}
