package app.session;

import app.state3.RefreshTokenResponse;
import app.state3.SessionException;

import kotlin.coroutines.Continuation;

/**
 * Exchanges a client token for a RefreshTokenResponse; may throw SessionException.
 */
public interface TokenFetcher {
    Object fetch(String clientToken, Continuation<? super RefreshTokenResponse> t) throws SessionException;
}
