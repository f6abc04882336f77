/*
 * Turns each session result into view state, setting the login flag and the error. It sends
 * ClearEffect for authorized sessions, then starts chat-open tracking.
 */
package app.state2

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.Result
import app.state3.Session
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// flow collector
class ChatFlagCollector(private val viewModel: ChatBinderViewModel): FlowCollector<Result<AppError, Session>> {
    override suspend fun emit(value: Result<AppError, Session>) {

        // A failure counts as not logged in; a success depends on the session's authorized flag.
        val success = when (value) {
            is Result.Right -> value.value.authorized
            is Result.Left -> false
        }

        viewModel.setState {
            copy(
                isLoggedIn = success,
                error = value.swap().getOrNull()
            )
        }

        if (success) viewModel.setEffect(ClearEffect)

        // Tracking is launched without waiting and runs for failures too.
        viewModel.viewModelScope.launch {
            TrackOpenChatCoroutine(viewModel).run()
        }

    }

}
