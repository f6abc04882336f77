/*
 * Labeled token holder whose read suspends through a continuation, while its write is a plain
 * synchronous call.
 */
package app.storage2;

import app.labels.Labeled;

import kotlin.coroutines.Continuation;

public interface TokenStore extends Labeled {
    Object getToken(Continuation<? super String> continuation);

    void setToken(String token);
}
