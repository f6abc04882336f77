package events

/** The view models' event channel under the name some of them import: event.EventChannel. */
typealias EventChannel<T> = event.EventChannel<T>
