package chat.conversation.messages

import app.core.error.AppError

/** A message of the user's that can fail to send and be picked for reporting (text and image messages). */
interface ReportableMessage {
    val sendingError: AppError?
}
