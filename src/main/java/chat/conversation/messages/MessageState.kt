package chat.conversation.messages

sealed class MessageState {

  object DefaultState: MessageState()
  /**
   * Alert and Warning hold the same payload; only the subclass tells them apart.
   */
  data class Alert(val text: VerificationMessage): MessageState()
  data class Warning(val text: VerificationMessage): MessageState()

  /** The names the messages view state uses for [Alert] and [Warning]. */
  typealias AlertState = Alert

  typealias WarningState = Warning
}
