/*
 * Maps an argument to a result in one of three ways chosen by kind. Kind 0 copies a
 * ChoiceViewState with the captured string as the filter phrase. Kind 1 hands a
 * LoadNextPageCoroutine to joinPreviousOrRun. Any other kind forwards a MotionEvent to the
 * captured View. Each branch casts both the argument and captured to its own types, so a mismatch
 * throws ClassCastException.
 */
package filters.choice

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.flow.joinPreviousOrRun
import chat.conversations.ChatConversationsViewModel
import chat.conversations.ChatConversationsViewState
import chat.conversations.LoadNextPageCoroutine

// One lambda shared by several call sites; [kind] selects which behaviour runs.
class SwitchLambda(
        private val captured: Any,
        private val kind: Int
) : (Any) -> Any {
    override fun invoke(currentState: Any): Any {
        return when (kind) {
            0 -> {
                currentState as ChoiceViewState
                currentState.copy(
                        filterPhrase = captured as String
                )
            }
            1 -> {
                currentState as ChatConversationsViewState
                captured as ChatConversationsViewModel
                captured.run {
                    joinPreviousOrRun(
                            viewModelScope,
                            collector,
                            LoadNextPageCoroutine(currentState, this)
                    )
                }
                // Kind 1 returns Unit, and its only effect is the joinPreviousOrRun call.
                Unit
            }
            else -> {
                currentState as MotionEvent
                captured as View
                val view = captured
                val motionEvent = currentState
                // Pointer actions (down, up, move, cancel and outside) go to dispatchTouchEvent,
                // and every other action goes to dispatchGenericMotionEvent; the Boolean that
                // comes back is the result.
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_POINTER_DOWN,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_POINTER_UP,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> view.dispatchTouchEvent(motionEvent)
                    else -> view.dispatchGenericMotionEvent(motionEvent)
                }
            }
        }
    }
}
