package app.session;

import app.state3.RefreshTokenResponse;
import app.state3.SessionException;
import kotlin.coroutines.Continuation;

/**
 * Exchanges a refresh token for a RefreshTokenResponse; may throw SessionException.
 */
public interface TokenFetcher {
    Object refreshToken(String refreshToken, Continuation<? super RefreshTokenResponse> continuation) throws SessionException;
}
