package dispatch

/** The coroutine dispatchers under the name Java callers import (a typealias is not visible to Java): source.Source. */
open class DispatcherProvider : source.Source()
