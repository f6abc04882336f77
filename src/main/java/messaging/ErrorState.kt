/*
 * A Channel2 that has no channel name and carries a failure cause.
 */
package messaging

class ErrorState(cause: Throwable) : Channel2 {
  override fun getChannelName(): String? = null

  val cause: Throwable = cause
}
