package app.session;

import app.state3.Session;
import app.state3.SessionToken;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds the current session; clearing is suspend-style and completes with Unit.
 */
public interface SessionRepository {
    Session getSessionToken();
    Flow<Session> getSessionActive();
    void saveSession(SessionToken sessionToken, String allegroUserId);
    Object clearSessionState(Continuation<? super Unit> continuation);
    Object clearSession(Continuation<? super Unit> continuation);
}
