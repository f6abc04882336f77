package app.session;

import app.state3.AllegroToken;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style loader; the AllegroToken is delivered through the continuation.
 */
public interface SessionLoader {
    Object getAllegroToken(Continuation<? super AllegroToken> continuation);
}
