package app.core.tracking

/** The coroutine dispatchers (io, dispatcher = Default, main) under the name these callers import: source.Source. */
typealias AppDispatchers = source.Source
