package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers under the name Java callers import (a typealias is not visible to Java): source.Source.
 * Its main dispatcher may be given (e.g. Dispatchers.Main.immediate, which runs at once when already on the main thread).
 */
open class DispatcherProvider(main: CoroutineDispatcher = Dispatchers.Main) : source.Source(main = main)
