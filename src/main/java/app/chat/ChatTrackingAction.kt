/*
 * Use case that passes each tracking event the shared tracker, so the event records itself through
 * it.
 */
package app.chat

import app.chat.tracking.ChatTrackingEvent
import app.core.flow.SuspendUseCase
import app.events2.TimedEventListener

class ChatTrackingAction(private val chatTracker: TimedEventListener) : SuspendUseCase<ChatTrackingEvent>() {

    override suspend fun execute(event: ChatTrackingEvent) = event.track(chatTracker)
}
