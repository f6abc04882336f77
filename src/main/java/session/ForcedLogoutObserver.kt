package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.session.SessionView
import app.state3.ViewState
import kotlinx.coroutines.flow.filter

/** Tells a screen that the user was logged out by force (the forced-logout screen's actions). */
class ForcedLogoutObserver(private val sessionView: SessionView) {
    /** Each action of the forced-logout screen; the Empty that follows every action is left out. */
    fun forcedLogout(): LiveData<ViewState> =
        sessionView.forcedLogoutAction.asFlow().filter { it != ViewState.Empty.INSTANCE }.asLiveData()
}
