package app.coroutines

/** The coroutine dispatchers (io, dispatcher = Default, main) under the name these callers import: source.Source. */
typealias DispatcherProvider = source.Source
