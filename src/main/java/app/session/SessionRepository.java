package app.session;

import app.session.data.SessionActiveFlow;
import app.state3.Session;
import app.state3.SessionToken;

import kotlin.coroutines.Continuation;

import lang.Unit;

/**
 * Holds the current session; refresh is suspend-style and completes with Unit.
 */
public interface SessionRepository {

    Session getSession();
    SessionActiveFlow getActiveFlow();

    void saveSession(SessionToken token, String id);
    Unit clearSession();
    Object refresh(Continuation<? super Unit> t);
}
