/*
 * Implements both session callbacks with the same body. Each switches to the dispatcher provider's
 * main dispatcher with withContext and runs the cookie-clearing coroutine there. The suspending
 * result is normalized, so callers see only the suspension marker or Unit.
 */
package app.webview;

import kotlinx.coroutines.BuildersKt;

import app.session.SessionCloser;

import app.session.SessionRefresher;

import kotlin.coroutines.Continuation;

import dispatch.DispatcherProvider;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Clears the web views' cookies on logout and on login (on the main dispatcher), so no page keeps the
 * previous session.
 */
public final class OffersSyncHandler implements SessionCloser, SessionRefresher {
    /**
     * Supplies the main dispatcher that both callbacks switch to.
     */
    public final DispatcherProvider dependency;

    @Override
    public final Object onLogout(Continuation<? super Unit> continuation) {
        // withContext either finishes synchronously and returns the block's value, or returns
        // COROUTINE_SUSPENDED and later resumes the continuation with the outcome.
        Object result = BuildersKt.withContext(this.dependency.getMain(), (kotlin.jvm.functions.Function2) (scope, c) -> ClearCookiesCoroutine.INSTANCE.clearCookies((Continuation) c), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any finished value is replaced with Unit, because the callback's declared result is Unit
        // whatever clearCookies returned. The marker is passed back unchanged so the caller
        // suspends.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onLogin(Continuation<? super Unit> continuation) {
        // Follows the same path as onLogout; a change to one should be mirrored in the other.
        Object result = BuildersKt.withContext(this.dependency.getMain(), (kotlin.jvm.functions.Function2) (scope, c) -> ClearCookiesCoroutine.INSTANCE.clearCookies((Continuation) c), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public OffersSyncHandler(DispatcherProvider dependency) {
        super();
        this.dependency = dependency;
    }
}
