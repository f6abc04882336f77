package app.webview;

import app.core.tracking.CoroutineLauncher;

import app.core.tracking.DispatcherRegistry;

import app.session.SessionCloser;

import app.session.SessionRefresher;

import conversation.ConversationActions;

import coroutineimpl.ContinuationImpl;

import kotlin.coroutines.Continuation;

import dispatch.DispatcherProvider;

import schedulers.IoScheduler;

import types.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Both operations run the same coroutine on the same dispatcher, so closing and refreshing behave
 * identically.
 */
public final class OffersSyncHandler implements SessionCloser, SessionRefresher {
    public final DispatcherProvider dependency;

    @Override
    public final Object fetchOffers(Continuation<? super Unit> continuation) {
        // The caller's continuation must be a ContinuationImpl, or this throws ClassCastException.
        ContinuationImpl continuationImpl = (ContinuationImpl) continuation;
        // Throws NullPointerException here if dependency is null.
        this.dependency.getClass();
        IoScheduler ioScheduler = DispatcherRegistry.io;
        Object result = CoroutineLauncher.runInContext(continuationImpl, ConversationActions.mainDispatcher, new ClearCookiesCoroutine(2, null));
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension marker must be returned unchanged so the caller resumes later. Any other
        // result is replaced by Unit.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object refreshOffers(Continuation<? super Unit> continuation) {
        // The caller's continuation must be a ContinuationImpl, or this throws ClassCastException.
        ContinuationImpl continuationImpl = (ContinuationImpl) continuation;
        this.dependency.getClass();
        IoScheduler ioScheduler = DispatcherRegistry.io;
        Object result = CoroutineLauncher.runInContext(continuationImpl, ConversationActions.mainDispatcher, new ClearCookiesCoroutine(2, null));
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension marker is passed back unchanged; otherwise the caller gets Unit.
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
