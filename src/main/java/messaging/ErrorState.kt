package messaging

class ErrorState(cause: Throwable) : Channel2 {
  /**
   * Always null, whatever the cause.
   */
  override val channelName: String?
    get() = null

  val cause: Throwable = cause
}
