/*
 * Owns a single-threaded executor wrapped as a coroutine dispatcher, and shuts that executor down
 * on close.
 */
package messaging

import java.io.Closeable
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class ClosableDispatcher : Closeable {
  private var closed = false

  val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  override fun close() {
    // The flag turns every close after the first into a no-op.
    if (!closed) {
      dispatcher.close()
      closed = true
    }
  }
}
